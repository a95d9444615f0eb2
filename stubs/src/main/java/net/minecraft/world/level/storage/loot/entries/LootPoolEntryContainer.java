// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public abstract class LootPoolEntryContainer {
    private final int weight;

    protected LootPoolEntryContainer(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    // Host: adds what this entry yields.
    public abstract void createItemStacks(List<ItemStack> out, RandomSource random);

    public abstract static class Builder<T extends Builder<T>> {
        protected int weight = 1;

        protected abstract T getThis();

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }

        public abstract LootPoolEntryContainer build();
    }
}
