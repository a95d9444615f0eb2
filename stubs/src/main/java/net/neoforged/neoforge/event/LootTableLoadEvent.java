// Stand-in for net.neoforged.neoforge.event.LootTableLoadEvent (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.event;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LootTableLoadEvent extends Event implements ICancellableEvent {
    private final Identifier name;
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

    public void setTable(LootTable table) {
        this.table = table;
    }
}
