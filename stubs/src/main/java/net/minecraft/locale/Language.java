// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.locale;

import java.util.*;

/** Host language: a key -> text map the loader fills from the lang JSON. */
public class Language {
    private static Language instance = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return instance;
    }

    /** Host: adds (or replaces) translations in the current language; the loader calls it with the lang JSON. */

    /** Host: adds (or replaces) translations in this language. */
    public void load(Map<String, String> translations) {
        entries.putAll(translations);
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
