// Stand-in (Curios API), plain host for the mod; not Curios' code.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.*;

public interface ICuriosItemHandler {
    boolean isEquipped(Item item);

    // Host: puts the stack into the named slot if the item fits it; false otherwise.
    boolean equip(String slot, ItemStack stack);

    // Host: the stack in the slot, empty when none.
    ItemStack getStackInSlot(String slot);
}
