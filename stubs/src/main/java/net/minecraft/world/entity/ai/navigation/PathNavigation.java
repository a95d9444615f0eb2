// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/** Host navigation: no path finding, the mob heads straight for the point each tick until it is there. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private boolean hasTarget;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected double speedModifier;
    private boolean canFloat;
    private boolean canOpenDoors;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        speedModifier = speed;
        hasTarget = true;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean isDone() {
        return !hasTarget;
    }

    public void stop() {
        hasTarget = false;
    }

    /** Squared distance left to the target, as this navigation measures it. */
    protected abstract double remainingSqr(double dx, double dy, double dz);

    public void tick() {
        if (!hasTarget) {
            return;
        }
        double dx = targetX - mob.getX();
        double dy = targetY - mob.getY();
        double dz = targetZ - mob.getZ();
        if (remainingSqr(dx, dy, dz) < 0.01D) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetX, targetY, targetZ, speedModifier);
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public boolean canFloat() {
        return canFloat;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }
}
