// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

/** The items (an item tag, or one item) that repair a stack at an anvil. */
public record Repairable(TagKey<Item> tag, Item item) {
    public boolean isValidRepairItem(ItemStack stack) {
        return item != null ? stack.is(item) : BuiltInRegistries.ITEM.isInTag(tag, stack.getItem());
    }
}
