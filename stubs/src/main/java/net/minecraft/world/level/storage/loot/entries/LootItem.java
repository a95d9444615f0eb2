// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike the game's entry, has no conditions or item functions; only the enchant levels shape the
 * stack.
 */
public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    private final Map<Identifier, Integer> enchantments;

    private LootItem(Item item, Map<Identifier, Integer> enchantments, int weight) {
        super(weight);
        this.item = item;
        this.enchantments = enchantments;
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public Item getItem() {
        return item;
    }

    @Override
    public void createItemStacks(List<ItemStack> out, RandomSource random) {
        ItemStack stack = new ItemStack(item);
        enchantments.forEach((id, level) -> stack.enchant(
                RegistryAccess.HOST.lookupOrThrow(Registries.ENCHANTMENT).get(id).orElseThrow(), level));
        out.add(stack);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private final Map<Identifier, Integer> enchantments = new LinkedHashMap<>();

        Builder(Item item) {
            this.item = item;
        }

        // Host: the set_enchantments function of the data form.
        public Builder enchant(Identifier enchantment, int level) {
            enchantments.put(enchantment, level);
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootItem build() {
            return new LootItem(item, Map.copyOf(enchantments), weight);
        }
    }
}
