// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    /** Sets the motion along the direction at the velocity, spread by the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize();
        double spread = 0.0172275D * inaccuracy;
        Vec3 motion = new Vec3(dir.x + triangle(spread), dir.y + triangle(spread), dir.z + triangle(spread))
                .scale(velocity);
        setDeltaMovement(motion);
        double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
        setYRot((float) (Mth.atan2(motion.x, motion.z) * (180.0D / Math.PI)));
        setXRot((float) (Mth.atan2(motion.y, horizontal) * (180.0D / Math.PI)));
    }

    // Random offset in (-spread, spread), most likely near 0.
    private double triangle(double spread) {
        return spread * (random.nextDouble() - random.nextDouble());
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180.0F;
        float x = -Mth.sin(yRot * rad) * Mth.cos(xRot * rad);
        float y = -Mth.sin((xRot + roll) * rad);
        float z = Mth.cos(yRot * rad) * Mth.cos(xRot * rad);
        // shooter is ignored here; the game adds the shooter's own motion to the projectile's.
        shoot(x, y, z, velocity, inaccuracy);
    }

    /** The owner and dead or removed entities are never hit. */
    protected boolean canHitEntity(Entity target) {
        // The owner is never hit here; the game lets a projectile hit its owner once it has left
        // the owner, and skips entities that projectiles can't hit.
        return target != owner && target.isAlive() && !target.isSpectator();
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
