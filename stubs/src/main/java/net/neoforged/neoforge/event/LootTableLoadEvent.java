// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.event;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.*;

public class LootTableLoadEvent extends Event implements ICancellableEvent {
    private final Identifier name;
    /**
     * No setTable here as in NeoForge, so listeners only read it.
     */
    private LootTable table;

    public LootTableLoadEvent(Identifier name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public Identifier getName() {
        return name;
    }

    public LootTable getTable() {
        return table;
    }

}
