/*
 * Server-side event hooks for the cryo sword. Each tick, a player holding it in the main hand who
 * is not spectating, riding or flying freezes water into frosted ice, but only when water lies
 * within a 3x3 column reaching two blocks down. A second, smaller disc is frozen ahead along their
 * horizontal motion. On damage, a direct melee hit with the sword adds IceSpikeEntity's bonus
 * damage for the target and applies Slowness and Weakness.
 */
package com.fendelio.content;

import com.fendelio.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Game-logic hooks for {@link CryoFrostSwordItem}.
 *
 * <ul>
 *   <li>Frost Walker-style freezing uses its own disc radius.</li>
 *   <li>{@link #onLivingDamage(LivingDamageEvent.Pre)} adds the ice-spike bonus damage to
 *       melee hits and applies Slowness + Weakness V for 200 ticks on successful hits.</li>
 * </ul>
 */
public final class CryoFrostSwordHandler {
    public static final int FROST_WALKER_INTERVAL = 1;
    public static final int FROST_WALKER_RADIUS = 2;
    public static final double FROST_WALKER_AHEAD_DISTANCE = 2.0;

    public static final int DEBUFF_TICKS = 200;
    public static final int DEBUFF_AMPLIFIER = 4; // 0-based → effect level V

    private CryoFrostSwordHandler() {
    }

    /** Player walks near water while holding the sword — freezes water near the player. */
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        // The pattern match yields the ServerLevel that block updates need.
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        if (!player.getMainHandItem().is(ModItems.CRYO_FROST_SWORD.get())) {
            return;
        }
        if (player.isSpectator() || player.isPassenger() || player.getAbilities().flying) {
            return;
        }

        BlockPos center = player.blockPosition();
        // This check gates the disc scans, so on dry ground a tick costs at most 27 block reads.
        if (!hasWaterNear(level, center)) {
            return;
        }

        freezeDisc(level, center, FROST_WALKER_RADIUS);

        // 朝水平移动方向提前冻结一段。
        Vec3 horizontal = player.getDeltaMovement();
        horizontal = new Vec3(horizontal.x, 0, horizontal.z);
        // Skips near-zero horizontal motion, which has no usable direction to normalize. For
        // example, velocity (0.1, 0, 0.1) normalizes to about (0.71, 0, 0.71) and scales to (1.41,
        // 0, 1.41). Flooring gives offset (1, 0, 1), while the mirrored -1.41 floors to -2.
        if (horizontal.lengthSqr() > 1.0E-6) {
            Vec3 ahead = horizontal.normalize().scale(FROST_WALKER_AHEAD_DISTANCE);
            BlockPos aheadCenter = center.offset(
                (int) Math.floor(ahead.x),
                0,
                (int) Math.floor(ahead.z)
            );
            if (!aheadCenter.equals(center)) {
                // The ahead disc uses one less than the main radius, never below 1. With radius 2
                // that is a 3x3 square.
                freezeDisc(level, aheadCenter, Math.max(1, FROST_WALKER_RADIUS - 1));
            }
        }
    }

    private static boolean hasWaterNear(ServerLevel level, BlockPos center) {
        // Checks the player's block layer and the two below, across a 3x3 footprint (27
        // positions), and returns on the first water block.
        for (int dy = 0; dy >= -2; dy--) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (level.getBlockState(center.offset(dx, dy, dz)).is(Blocks.WATER)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void freezeDisc(ServerLevel level, BlockPos center, int radius) {
        // Covers a (2r+1) by (2r+1) square on the player's layer and the one below. Radius 2 gives
        // 5x5x2 = 50 positions.
        for (BlockPos pos : BlockPos.betweenClosed(
            center.offset(-radius, -1, -radius),
            center.offset(radius, 0, radius)
        )) {
            // betweenClosed hands out one reused mutable position, so a fixed copy is taken before
            // it is used.
            BlockPos immutable = pos.immutable();
            // Only source blocks with air directly above turn into frosted ice, so flowing water
            // and submerged water are left alone.
            if (level.getBlockState(immutable).is(Blocks.WATER)
                && level.getFluidState(immutable).isSource()
                && level.getBlockState(immutable.above()).isAir()) {
                level.setBlockAndUpdate(immutable, Blocks.FROSTED_ICE.defaultBlockState());
            }
        }
    }

    /** Melee hit adds the ice-spike bonus damage and applies cold debuffs. */
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        if (target.level().isClientSide()) {
            return;
        }

        Entity attacker = event.getSource().getEntity();
        // Damage with no credited entity, or from a non-player, stops here.
        if (!(attacker instanceof Player player)) {
            return;
        }
        // 只处理玩家直接近战命中，排除以该玩家为来源的投射物命中。
        if (event.getSource().getDirectEntity() != player) {
            return;
        }
        if (!player.getMainHandItem().is(ModItems.CRYO_FROST_SWORD.get())) {
            return;
        }
        // Hits whose damage has already dropped to zero or below get neither the bonus nor the
        // debuffs.
        if (event.getNewDamage() <= 0.0F) {
            return;
        }

        // The bonus is added on top of the damage as already modified, and only then are the
        // debuffs applied.
        event.setNewDamage(event.getNewDamage() + IceSpikeEntity.bonusDamage(target));
        applyFrostDebuff(target);
    }

    /** Apply Slowness/Weakness V for {@link #DEBUFF_TICKS}. */
    public static void applyFrostDebuff(LivingEntity target) {
        // Both effects last 200 ticks, which is 10 seconds at 20 ticks per second.
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, DEBUFF_TICKS, DEBUFF_AMPLIFIER));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, DEBUFF_TICKS, DEBUFF_AMPLIFIER));
    }

}
