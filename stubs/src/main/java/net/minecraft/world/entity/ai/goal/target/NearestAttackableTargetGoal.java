// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Picks the nearest entity of the class within follow range, checked about once every randomInterval ticks. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final TargetingConditions.Selector selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, TargetingConditions.Selector selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    /**
     * mustReach is dropped and mustSee is only stored in this stub, unlike the game, where they
     * require a reachable path and line of sight to pick a target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, TargetingConditions.Selector selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
            return false;
        }
        findTarget();
        return targetMob != null;
    }

    protected void findTarget() {
        targetMob = null;
        if (!(mob.level() instanceof ServerLevel level)) {
            return;
        }
        double follow = getFollowDistance();
        double best = follow * follow;
        for (T candidate : level.getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(follow, 4.0D, follow),
                e -> e != mob && e.isAlive() && mob.canAttack(e))) {
            if (selector != null && !selector.test(candidate, level)) {
                continue;
            }
            double d = mob.distanceToSqr(candidate);
            if (d <= best) {
                best = d;
                targetMob = candidate;
            }
        }
    }

    @Override
    public void start() {
        mob.setTarget(targetMob);
        super.start();
    }
}
