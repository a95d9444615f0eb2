// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Closes in to the attack radius and fires every interval ticks while the target is in range. */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    private LivingEntity target;
    private int attackTime = -1;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        this.rangedAttackMob = rangedAttackMob;
        this.mob = (Mob) rangedAttackMob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity candidate = mob.getTarget();
        if (candidate != null && candidate.isAlive()) {
            target = candidate;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse();
    }

    @Override
    public void stop() {
        target = null;
        attackTime = -1;
        mob.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        // No line-of-sight tracking here; the game's goal keeps moving until it has seen the
        // target a few ticks, and shoots only a target it can see.
        double distSqr = mob.distanceToSqr(target);
        float radiusSqr = attackRadius * attackRadius;
        if (distSqr > radiusSqr) {
            mob.getNavigation().moveTo(target, speedModifier);
        } else {
            mob.getNavigation().stop();
        }
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        mob.yHeadRot = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        if (--attackTime == 0) {
            if (distSqr <= radiusSqr) {
                float factor = (float) Math.min(1.0D, Math.max(0.1D, Math.sqrt(distSqr) / attackRadius));
                rangedAttackMob.performRangedAttack(target, factor);
            }
            // Always the fixed interval here; the game's goal rescales the wait by distance
            // between its minimum and maximum intervals.
            attackTime = attackInterval;
        } else if (attackTime < 0) {
            attackTime = attackInterval;
        }
    }
}
