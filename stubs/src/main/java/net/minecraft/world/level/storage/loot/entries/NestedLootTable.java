// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

public class NestedLootTable extends LootPoolEntryContainer {
    private final ResourceKey<LootTable> contents;

    private NestedLootTable(ResourceKey<LootTable> contents, int weight) {
        super(weight);
        this.contents = contents;
    }

    public static Builder lootTableReference(ResourceKey<LootTable> table) {
        return new Builder(table);
    }

    // Host read-back: the referenced table.
    public ResourceKey<LootTable> getReference() {
        return contents;
    }

    @Override
    public void createItemStacks(List<ItemStack> out, RandomSource random) {
        // Draws from the table the host loader holds for this key, using only a random source; the
        // game's entry works from a LootContext instead.
        out.addAll(standin.Loader.lootTable(contents.identifier()).getRandomItems(random));
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final ResourceKey<LootTable> table;

        Builder(ResourceKey<LootTable> table) {
            this.table = table;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public NestedLootTable build() {
            return new NestedLootTable(table, weight);
        }
    }
}
