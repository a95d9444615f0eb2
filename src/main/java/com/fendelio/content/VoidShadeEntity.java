/*
 * Defines a hostile flying mob with fixed base stats and attack damage raised by the world
 * difficulty. It flies with no gravity; each server tick, aiStep pushes its vertical speed back
 * into a band measured from the ground under it. Its goals put melee combat ahead of a custom
 * wander goal, which picks nearby low points to fly to only while it has no target. On death it
 * drops a random amount of hide and meat, and the meat comes out cooked when it dies burning.
 * Spawning is refused on peaceful before the standard monster spawn checks run.
 */
package com.fendelio.content;

import com.fendelio.registry.ModItems;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * A flying monster that keeps itself between one and four blocks above the ground and
 * whose attack damage grows with the world difficulty.
 */
public class VoidShadeEntity extends Monster implements Enemy {

    /**
     * Base stats are public constants and createAttributes reads them.
     */
    public static final double MAX_HEALTH = 20.0D;
    public static final double ARMOR = 6.0D;
    /**
     * This is the base damage; getAttributeValue adds the difficulty bonus on top, so these 6
     * points are what it deals on easy.
     */
    public static final double ATTACK_DAMAGE_EASY = 6.0D;
    public static final double MOVE_SPEED = 0.28D;
    public static final double FLYING_SPEED = 0.6D;
    public static final int XP_REWARD = 10;

    /**
     * Up to this many hides drop, and a roll of zero drops none.
     */
    public static final int MAX_HIDE_DROPS = 2;
    public static final int MIN_MEAT_DROPS = 1;
    public static final int MAX_MEAT_DROPS = 3;

    /**
     * The hover band is measured upward from the heightmap ground in the mob's current column.
     */
    public static final double MIN_ABOVE_GROUND = 1.0D;
    public static final double MAX_ABOVE_GROUND = 4.0D;

    public VoidShadeEntity(EntityType<? extends VoidShadeEntity> type, Level level) {
        super(type, level);
        // A turn limit of 20 and no hovering in place; with gravity off, vertical motion comes
        // only from this control and aiStep.
        this.moveControl = new FlyingMoveControl(this, 20, false);
        this.xpReward = XP_REWARD;
        this.setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.ARMOR, ARMOR)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE_EASY)
                .add(Attributes.MOVEMENT_SPEED, MOVE_SPEED)
                .add(Attributes.FLYING_SPEED, FLYING_SPEED)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.setCanOpenDoors(false);
        // Floating is off, so paths do not count water as a place to float on.
        navigation.setCanFloat(false);
        return navigation;
    }

    @Override
    protected void registerGoals() {
        // A lower number means a higher priority; melee at 2 overrides wandering at 5 because both
        // goals claim movement.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new VoidShadeWanderGoal(this));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Retaliation against an attacker comes first, then the nearest player it can see.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Flat bonus added to attack damage: 0 on easy, 1 on normal, 2 on hard, and 0 on peaceful by
     * the default branch.
     */
    public static double difficultyBonus(Difficulty difficulty) {
        return switch (difficulty) {
            case EASY -> 0.0D;
            case NORMAL -> 1.0D;
            case HARD -> 2.0D;
            default -> 0.0D;
        };
    }

    @Override
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Without this attribute the default value comes back, so no error is thrown.
        if (!this.getAttributes().hasAttribute(attribute)) {
            return attribute.value().getDefaultValue();
        }
        double value = super.getAttributeValue(attribute);
        if (attribute.value() == Attributes.ATTACK_DAMAGE.value()) {
            // Applies to every read of attack damage, so with the base of 6 the shade deals 6, 7
            // or 8 on easy, normal and hard.
            value += difficultyBonus(this.level().getDifficulty());
        }
        return value;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Height correction runs only on the server, because the velocity it sets is synced to
        // clients from there.
        if (this.level().isClientSide()) {
            return;
        }
        double ground = this.level().getHeight(Heightmap.Types.MOTION_BLOCKING,
                this.getBlockX(), this.getBlockZ());
        double minY = ground + MIN_ABOVE_GROUND;
        double maxY = ground + MAX_ABOVE_GROUND;
        Vec3 movement = this.getDeltaMovement();
        double y = this.getY();
        // If ground is 64 the band is 65 to 68; at y 70 with vertical speed 0.1 the speed becomes
        // -0.05. Inside the band, motion is left alone.
        if (y > maxY) {
            this.setDeltaMovement(movement.x, Math.min(movement.y, -0.05D), movement.z);
        } else if (y < minY) {
            this.setDeltaMovement(movement.x, Math.max(movement.y, 0.06D), movement.z);
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        // nextInt(3) gives 0 to 2 hides.
        int hideCount = this.random.nextInt(MAX_HIDE_DROPS + 1);
        if (hideCount > 0) {
            this.spawnAtLocation(level, new ItemStack(ModItems.VOID_HIDE.get(), hideCount));
        }
        // 1 + nextInt(3) gives 1 to 3 meat.
        int meatCount = MIN_MEAT_DROPS + this.random.nextInt(MAX_MEAT_DROPS - MIN_MEAT_DROPS + 1);
        Item meatItem = this.isOnFire() ? ModItems.COOKED_VOID_MEAT.get() : ModItems.VOID_MEAT.get();
        this.spawnAtLocation(level, new ItemStack(meatItem, meatCount));
    }

    public static boolean checkVoidShadeSpawnRules(EntityType<VoidShadeEntity> type,
                                                   ServerLevelAccessor level,
                                                   EntitySpawnReason reason,
                                                   BlockPos pos,
                                                   RandomSource random) {
        // Peaceful is refused here before the standard monster checks run.
        if (level.getDifficulty() == Difficulty.PEACEFUL) {
            return false;
        }
        return Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.PHANTOM_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PHANTOM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PHANTOM_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 0.7F;
    }

    /** Drifts through the air toward a random spot near the ground when nothing else is targeted. */
    public static class VoidShadeWanderGoal extends Goal {
        private final VoidShadeEntity shade;
        private double targetX;
        private double targetY;
        private double targetZ;
        private int cooldown;

        public VoidShadeWanderGoal(VoidShadeEntity shade) {
            this.shade = shade;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Wandering never starts while a target is held, so combat goals keep control.
            if (this.shade.getTarget() != null) {
                return false;
            }
            // The countdown drops on every canUse call, even when it returns false here; after a
            // pick it waits 60 to 119 calls before choosing again.
            if (this.cooldown-- > 0) {
                return false;
            }
            this.cooldown = 60 + this.shade.getRandom().nextInt(60);
            RandomSource random = this.shade.getRandom();
            // nextInt(25) - 12 gives an offset from -12 to 12 blocks on each horizontal axis.
            int dx = random.nextInt(25) - 12;
            int dz = random.nextInt(25) - 12;
            BlockPos around = this.shade.blockPosition().offset(dx, 0, dz);
            int groundY = this.shade.level().getHeight(Heightmap.Types.MOTION_BLOCKING, around.getX(), around.getZ());
            this.targetX = around.getX() + 0.5D;
            // Target height is 1 to 3 blocks above the ground at the chosen column, inside the
            // band aiStep enforces.
            this.targetY = groundY + 1.0D + random.nextInt(3);
            this.targetZ = around.getZ() + 0.5D;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // The goal ends once a target appears or the shade is within 2 blocks, since 4 is that
            // distance squared.
            return this.shade.getTarget() == null
                    && this.shade.distanceToSqr(this.targetX, this.targetY, this.targetZ) > 4.0D;
        }

        @Override
        public void start() {
            this.shade.getNavigation().moveTo(this.targetX, this.targetY, this.targetZ, 1.0D);
        }

        @Override
        public void tick() {
            if (this.shade.getNavigation().isDone()) {
                // A path that finished or failed early is issued again, so the shade keeps heading
                // for the same point.
                this.shade.getNavigation().moveTo(this.targetX, this.targetY, this.targetZ, 1.0D);
            }
        }

        @Override
        public void stop() {
            // Clearing the path lets melee or the next wander start from a fresh path.
            this.shade.getNavigation().stop();
        }
    }
}
