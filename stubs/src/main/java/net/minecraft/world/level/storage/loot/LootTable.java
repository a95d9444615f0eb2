// Stand-in (Minecraft 1.21.11 + NeoForge addPool), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final Identifier id;
    private final List<LootPool> pools = new ArrayList<>();

    public LootTable(Identifier id) {
        this.id = id;
    }

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    // Host: the table's pools, in order.
    public List<LootPool> getPools() {
        return Collections.unmodifiableList(pools);
    }

    // Host: rolls every pool once (each pool rolls its own number of times).
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(out, random);
        }
        return out;
    }
}
