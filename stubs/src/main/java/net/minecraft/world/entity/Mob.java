// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected MoveControl moveControl;
    protected PathNavigation navigation;
    protected int xpReward;
    private LivingEntity target;
    public int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.moveControl = new MoveControl(this);
        this.navigation = createNavigation(level);
        // Goals register on any level here; the game registers them only on a server level.
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** Goals by priority, then straight navigation and the move control, as the game's AI step. */
    @Override
    protected void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
        if (random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            playSound(getAmbientSound(), getSoundVolume(), 1.0F);
        }
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public AABB getAttackBoundingBox() {
        double reach = Math.sqrt(2.04D) - 0.6D;
        return getBoundingBox().inflate(reach, 0.0D, reach);
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getAttackBoundingBox().intersects(target.getBoundingBox());
    }

    /** Melee hit with the attack damage attribute as a mob attack. */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Only the attribute value is dealt; the game adds weapon enchantment bonuses and
        // knockback too.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurtServer(level, damageSources().mobAttack(this), damage);
        if (hurt) {
            setLastHurtMob(target);
        }
        return hurt;
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        return level.noCollision(this);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelReader level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Any non-air block below passes here; the game asks that block whether this type may
        // spawn on it.
        return EntitySpawnReason.isSpawner(reason) || !level.getBlockState(pos.below()).isAir();
    }
}
