// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft;

/**
 * Defines only some of the game's codes; bold, italic and several colors are absent.
 */
public enum ChatFormatting {
    DARK_AQUA('3', 0x00AAAA), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555), AQUA('b', 0x55FFFF), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55),
    WHITE('f', 0xFFFFFF), RESET('r', -1);

    private final char code;
    private final int color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.color = color;
    }

    public boolean isColor() {
        return color >= 0;
    }

    public Integer getColor() {
        return color >= 0 ? color : null;
    }

    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
