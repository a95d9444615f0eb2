// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client;

import java.util.*;

public class Options {
    public KeyMapping[] keyMappings = new KeyMapping[0];
    /** Host: categories added through RegisterKeyMappingsEvent.registerCategory. */
    public final List<KeyMapping.Category> standinCategories = new ArrayList<>();
}
