// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity.state;

public class SnowGolemRenderState extends LivingEntityRenderState {
    public boolean hasPumpkin;
}
