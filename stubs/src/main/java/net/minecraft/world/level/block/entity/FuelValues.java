// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.SoundType;

/** Furnace burn times per item. */
public class FuelValues {
    private final Map<Item, Integer> values;

    public FuelValues(Map<Item, Integer> values) {
        this.values = values;
    }

    /**
     * Vanilla values: coal and charcoal 1600, sticks 100; logs, planks and the other wooden
     * blocks 300 (the host counts a block item as wooden by its wood sound; plus the log and plank tags).
     */
    public static FuelValues vanillaBurnTimes() {
        Map<Item, Integer> map = new HashMap<>();
        map.put(Items.COAL, 1600);
        map.put(Items.CHARCOAL, 1600);
        map.put(Items.STICK, 100);
        return new FuelValues(map);
    }

    public int burnDuration(ItemStack stack) {
        Item item = stack.getItem();
        Integer v = values.get(item);
        if (v != null) {
            return v;
        }
        if (stack.is(ItemTags.LOGS) || stack.is(ItemTags.PLANKS)) {
            return 300;
        }
        if (item instanceof BlockItem block && block.getBlock().properties().soundType() == SoundType.WOOD) {
            return 300;
        }
        return 0;
    }

}
