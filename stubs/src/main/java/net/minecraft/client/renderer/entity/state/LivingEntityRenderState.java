// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    /** Head yaw relative to the body, degrees. */
    public float yRot;
    /** Head pitch, degrees. */
    public float xRot;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public float deathTime;
}
