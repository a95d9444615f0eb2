// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.network.chat;

import java.util.List;

/** Chat text: literal or translatable, with a style and appended siblings. */
public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
        return new MutableComponent(null, key, args).withFallback(fallback);
    }

    static MutableComponent empty() {
        return literal("");
    }

    Style getStyle();

    List<Component> getSiblings();

    /** Own text only (translated), without siblings. */
    String getOwnText();

    /** Full text: own text then siblings, translations resolved through Language. */
    default String getString() {
        StringBuilder sb = new StringBuilder(getOwnText());
        for (Component sibling : getSiblings()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    MutableComponent copy();

}
