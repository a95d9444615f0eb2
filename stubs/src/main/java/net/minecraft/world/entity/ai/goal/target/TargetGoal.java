// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    protected double getFollowDistance() {
        return mob.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE)
                ? mob.getAttributeValue(Attributes.FOLLOW_RANGE) : 16.0D;
    }

    /**
     * No team or line-of-sight check here, unlike the game's TargetGoal, so mustSee has no effect.
     */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null) {
            target = targetMob;
        }
        if (target == null || !target.isAlive() || !mob.canAttack(target)) {
            return false;
        }
        double follow = getFollowDistance();
        if (mob.distanceToSqr(target) > follow * follow) {
            return false;
        }
        mob.setTarget(target);
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        targetMob = null;
    }
}
