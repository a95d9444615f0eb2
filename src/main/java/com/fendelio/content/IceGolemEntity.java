/*
 * Makes a snow golem variant whose ranged attack fires an ice spike instead of a snowball.
 * createAttributes supplies the health and speed constants as mob attributes. Each
 * performRangedAttack builds a spike carrying a cryo icicle stack, gives it fixed damage, launches
 * it from just below the golem's eye and adds it to the level.
 */
package com.fendelio.content;

import com.fendelio.registry.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.golem.SnowGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ice Golem: a snow golem whose ranged attack fires ice spikes instead of snowballs.
 */
public class IceGolemEntity extends SnowGolem {
    public static final float ICE_SPIKE_DAMAGE = 2.0f;

    public static final double MAX_HEALTH = 10.0D;

    public static final double MOVE_SPEED = 0.20D;

    public IceGolemEntity(EntityType<? extends IceGolemEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Base mob attributes with the golem's health and movement speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, MOVE_SPEED);
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        IceSpikeEntity spike = new IceSpikeEntity(
                this.level(), this, new ItemStack(ModItems.CRYO_ICICLE.get()));
        spike.setSimpleDamage(ICE_SPIKE_DAMAGE);

        double deltaX = target.getX() - this.getX();
        double aimY = target.getEyeY() - 1.1D;
        double deltaZ = target.getZ() - this.getZ();
        // The arc grows by 0.2 per block of horizontal distance and lifts the aim point. A target
        // 3 blocks east and 4 north is 5 blocks away, so the aim rises by 1.0.
        double arc = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 0.2D;

        spike.setPos(this.getX(), this.getEyeY() - 0.1D, this.getZ());
        // The vertical component is measured from the spike position set just above, so setPos has
        // to run before this call.
        spike.shoot(deltaX, aimY - spike.getY() + arc, deltaZ, 1.6F, 12.0F);
        this.level().addFreshEntity(spike);

        this.playSound(SoundEvents.SNOW_GOLEM_SHOOT, 1.0F, 1.4F);
    }
}
