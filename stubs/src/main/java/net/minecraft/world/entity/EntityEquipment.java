// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class EntityEquipment {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public ItemStack get(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack set(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = items.put(slot, stack);
        return old == null ? ItemStack.EMPTY : old;
    }

    public boolean isEmpty() {
        return items.values().stream().allMatch(ItemStack::isEmpty);
    }

    public void clear() {
        items.replaceAll((slot, stack) -> ItemStack.EMPTY);
    }
}
