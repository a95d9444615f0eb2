// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Flies straight by its motion each tick (drag 0.99, gravity 0.03) and hits the first entity box or solid block. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected double getDefaultGravity() {
        return 0.03D;
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) {
            return;
        }
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.getType() != HitResult.Type.MISS) {
            to = hit.getLocation();
        }
        EntityHitResult entityHit = findHitEntity(from, to);
        if (entityHit != null) {
            hit = entityHit;
        }
        if (hit.getType() != HitResult.Type.MISS) {
            setPos(hit.getLocation());
            setDeltaMovement(Vec3.ZERO);
            onHit(hit);
            return;
        }
        setPos(from.add(motion));
        // Drag stays 0.99 even in water here, while the game's throwable slows by 0.8 there.
        Vec3 next = motion.scale(0.99D);
        if (!isNoGravity()) {
            next = next.add(0.0D, -getDefaultGravity(), 0.0D);
        }
        setDeltaMovement(next);
    }

    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        AABB sweep = getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0D);
        Entity best = null;
        Vec3 bestPoint = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity candidate : level().getEntities(this, sweep, this::canHitEntity)) {
            Optional<Vec3> point = candidate.getBoundingBox().inflate(0.3D).clip(from, to);
            if (point.isPresent()) {
                double d = from.distanceToSqr(point.get());
                if (d < bestDist) {
                    bestDist = d;
                    best = candidate;
                    bestPoint = point.get();
                }
            }
        }
        return best == null ? null : new EntityHitResult(best, bestPoint);
    }
}
