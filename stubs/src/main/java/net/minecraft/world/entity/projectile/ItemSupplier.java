// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** An entity shown as an item (thrown items). */
public interface ItemSupplier {
    ItemStack getItem();
}
