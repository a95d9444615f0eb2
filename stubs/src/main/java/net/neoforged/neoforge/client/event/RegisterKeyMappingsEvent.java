// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.client.event;

import java.util.Arrays;
import net.minecraft.client.*;
import net.neoforged.bus.api.Event;

/** Mod-bus event: key mappings join the game's options. */
public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    public void registerCategory(KeyMapping.Category category) {
        if (options.standinCategories.contains(category)) {
            throw new IllegalArgumentException("Category already registered: " + category.id());
        }
        options.standinCategories.add(category);
    }

    public void register(KeyMapping key) {
        KeyMapping[] mappings = Arrays.copyOf(options.keyMappings, options.keyMappings.length + 1);
        mappings[mappings.length - 1] = key;
        options.keyMappings = mappings;
    }
}
