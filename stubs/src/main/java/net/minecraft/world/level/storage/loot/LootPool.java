// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    // Host read-back.
    public NumberProvider getRolls() {
        return rolls;
    }

    public List<LootPoolEntryContainer> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    // Host: each roll picks one entry by weight.
    public void addRandomItems(List<ItemStack> out, RandomSource random) {
        // Unlike the game, ignores luck, bonus rolls and conditions; each weight is used as set,
        // with no quality adjustment.
        int total = 0;
        for (LootPoolEntryContainer e : entries) {
            total += e.getWeight();
        }
        int n = Math.round(rolls.getFloat(random));
        for (int i = 0; i < n && total > 0; i++) {
            int pick = random.nextInt(total);
            for (LootPoolEntryContainer e : entries) {
                pick -= e.getWeight();
                if (pick < 0) {
                    e.createItemStacks(out, random);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
