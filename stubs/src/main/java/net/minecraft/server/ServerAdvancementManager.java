// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * Filled once here; the game's manager reloads advancements from data packs.
     */
    public ServerAdvancementManager(Collection<AdvancementHolder> loaded) {
        loaded.forEach(h -> advancements.put(h.id(), h));
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return Collections.unmodifiableCollection(advancements.values());
    }

    public AdvancementHolder get(Identifier id) {
        return advancements.get(id);
    }
}
