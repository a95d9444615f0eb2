// Stand-in (FML), plain host for the mod; not NeoForge's code.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    // Host: ids of the loaded mods (the loader adds the mod's id).
    private final Set<String> mods = new LinkedHashSet<>(Set.of("minecraft", "neoforge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        if ("curios".equals(modId)) {
            return Boolean.getBoolean("standin.curios");
        }
        return mods.contains(modId);
    }

    // Host: record a loaded mod.
    public void standinAdd(String modId) {
        mods.add(modId);
    }
}
