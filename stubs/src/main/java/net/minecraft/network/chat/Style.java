// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

/** Colour plus the format flags (bold, italic, ...). Immutable. */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final TextColor color;
    /**
     * Only a colour and format flags. The game's Style also carries click and hover events,
     * insertion text, a font and a shadow colour.
     */
    private final Set<ChatFormatting> formats;

    private Style(TextColor color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public TextColor getColor() {
        return color;
    }

    public boolean isEmpty() {
        return color == null && formats.isEmpty();
    }

    public Style withColor(ChatFormatting format) {
        return new Style(TextColor.fromLegacyFormat(format), formats);
    }

    public Style withColor(int rgb) {
        return new Style(TextColor.fromRgb(rgb), formats);
    }

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.RESET) {
            return EMPTY;
        }
        if (format.isColor()) {
            return withColor(format);
        }
        Set<ChatFormatting> f = copy();
        f.add(format);
        return new Style(color, f);
    }

    public Style applyFormats(ChatFormatting... list) {
        Style s = this;
        for (ChatFormatting format : list) {
            s = s.applyFormat(format);
        }
        return s;
    }

    private Set<ChatFormatting> copy() {
        return formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(color, s.color) && formats.equals(s.formats);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, formats);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", formats=" + formats + "}";
    }
}
