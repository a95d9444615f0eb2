package com.fendelio.content;

import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Ice spike thrown by the Cryo Frost Sword and shot by the Ice Golem. It breaks on the first
 * entity or block it hits.
 */
public class IceSpikeEntity extends ThrowableItemProjectile {
    /**
     * Damage of a spike nobody sets a damage on, such as one thrown by the sword. The golem sets
     * its own.
     */
    public static final float DEFAULT_DAMAGE = 4.0F;
    /** Extra cold damage on every hit, added by the spike and by the sword's melee hits. */
    public static final float COLD_BONUS = 2.0F;
    /** Fire-immune targets, such as blazes, take this cold bonus instead. */
    public static final float FIRE_IMMUNE_COLD_BONUS = 6.0F;

    private float damage = DEFAULT_DAMAGE;
    private int sharpness;

    public IceSpikeEntity(EntityType<? extends IceSpikeEntity> type, Level level) {
        super(type, level);
    }

    /** Starts at the thrower, who becomes the owner and is named in the damage source. */
    public IceSpikeEntity(Level level, LivingEntity owner, ItemStack stack) {
        super(ModEntities.ICE_SPIKE.get(), owner, level, stack);
    }

    public void setSimpleDamage(float damage) {
        this.damage = damage;
    }

    /** Sharpness level of the throwing sword; each level adds one damage. */
    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.CRYO_ICICLE.get();
    }

    /** The spike's extra cold damage against this target. */
    public static float bonusDamage(LivingEntity target) {
        return target.fireImmune() ? FIRE_IMMUNE_COLD_BONUS : COLD_BONUS;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Damage is dealt and the spike removed only on the server.
        if (!(this.level() instanceof ServerLevel level)) {
            return;
        }
        if (result.getEntity() instanceof LivingEntity target) {
            target.hurtServer(level, this.damageSources().thrown(this, this.getOwner()),
                    this.damage + this.sharpness + bonusDamage(target));
        }
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!this.level().isClientSide()) {
            this.discard();
        }
    }
}
