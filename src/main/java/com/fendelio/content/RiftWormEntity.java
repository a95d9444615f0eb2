package com.fendelio.content;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small sculk worm that bites players and, while it has no target, crawls into rift ore (see
 * {@link RiftWormSeekOreGoal}).
 */
public class RiftWormEntity extends Monster {

    public static final double MAX_HEALTH = 8.0D;
    public static final double MOVE_SPEED = 0.25D;
    public static final double ATTACK_DAMAGE = 2.0D;

    public RiftWormEntity(EntityType<? extends RiftWormEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Monster defaults with the worm's health, speed and bite damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, MOVE_SPEED)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        // Below the attack, so a target always wins over ore.
        this.goalSelector.addGoal(4, new RiftWormSeekOreGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** Whether the block at pos can still take a worm in. */
    public boolean canEnterOre(BlockPos pos) {
        return UnstableRiftOreBlock.canAbsorb(this.level().getBlockState(pos));
    }

    /** Worms released from broken ore go straight for the player who mined it. */
    public void angerAt(Player player) {
        this.setTarget(player);
    }
}
