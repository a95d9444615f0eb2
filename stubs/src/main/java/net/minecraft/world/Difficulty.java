// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() {
        return ordinal();
    }

    public String getKey() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

}
