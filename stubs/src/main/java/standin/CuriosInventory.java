// Stand-in host (not a game class): a living entity's Curios slots for the Curios stand-in.
package standin;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosInventory implements ICuriosItemHandler {
    private final Map<String, ItemStack> slots = new LinkedHashMap<>();

    @Override
    public boolean isEquipped(Item item) {
        for (ItemStack stack : slots.values()) {
            if (!stack.isEmpty() && stack.getItem() == item) {
                return true;
            }
        }
        return false;
    }

    // An item fits a slot when it is in the item tag curios:<slot> or curios:curio (Curios' slot data).
    public static boolean fits(String slot, Item item) {
        return inTag("curios", slot, item) || inTag("curios", "curio", item);
    }

    private static boolean inTag(String ns, String path, Item item) {
        TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(ns, path));
        return BuiltInRegistries.ITEM.isInTag(tag, item);
    }

    @Override
    public boolean equip(String slot, ItemStack stack) {
        if (stack.isEmpty()) {
            slots.remove(slot);
            return true;
        }
        if (!fits(slot, stack.getItem())) {
            return false;
        }
        slots.put(slot, stack);
        return true;
    }

    @Override
    public ItemStack getStackInSlot(String slot) {
        return slots.getOrDefault(slot, ItemStack.EMPTY);
    }
}
