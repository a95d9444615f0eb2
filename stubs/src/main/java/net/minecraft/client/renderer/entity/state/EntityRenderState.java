// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

/** What a renderer reads from an entity for one frame. */
public class EntityRenderState {
    public EntityType<?> entityType;
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
}
