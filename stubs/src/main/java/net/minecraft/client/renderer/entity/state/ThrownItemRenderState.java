// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class ThrownItemRenderState extends EntityRenderState {
    /** Host: the stack shown (the game keeps an item render state here). */
    public ItemStack item = ItemStack.EMPTY;
}
