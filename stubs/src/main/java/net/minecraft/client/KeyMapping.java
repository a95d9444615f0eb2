// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Key defaultKey;
    private final Category category;
    private InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.defaultKey = type.getOrCreate(keyCode);
        this.key = defaultKey;
        this.category = category;
        ALL.put(name, this);
    }

    /** A press of the given key: every mapping bound to it gets one click. */
    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }

    /** Drops all pending clicks. */
    public static void releaseAll() {
        for (KeyMapping mapping : ALL.values()) {
            mapping.clickCount = 0;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public record Category(Identifier id) {
        private static final List<Category> SORT_ORDER = new ArrayList<>();

        public static Category register(Identifier id) {
            Category category = new Category(id);
            SORT_ORDER.add(category);
            return category;
        }
    }
}
