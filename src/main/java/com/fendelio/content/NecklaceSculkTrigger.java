package com.fendelio.content;

import com.fendelio.registry.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * While the Rift Necklace is worn, an active sculk sensor near the player triggers a Rift
 * Shield pulse, granting (or upgrading) the infinite Rift Shield.
 * <p>
 * This is server-authoritative and checks on the player tick (not block activation).
 */
public final class NecklaceSculkTrigger {
	/** Check every 2 ticks for a sensor near the player. */
	private static final int SCAN_INTERVAL = 2;
	/** Only react to sculk sensors within this radius of the player. */
	private static final int RADIUS = 8;

	private NecklaceSculkTrigger() {
	}

	/**
	 * Called when a player ticks. Checks if an active sculk sensor is nearby and grants the
	 * Rift Shield pulse if so.
	 */
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Server only. The pattern match also binds the ServerLevel used for sounds and particles.
		if (player.level().isClientSide() || !(player.level() instanceof ServerLevel level)) {
			return;
		}
		if (!RiftShieldHelper.isWearingNecklace(player)) {
			return;
		}
		long gameTime = level.getGameTime();
		// Scans only on even game ticks. That means the 17x17x17 box is read at most ten times a
		// second.
		if (gameTime % SCAN_INTERVAL != 0) {
			return;
		}
		// Per-player cooldown set by trigger 40 ticks ahead, so one sensor cannot raise the
		// amplifier on every scan.
		if (gameTime < RiftShieldHelper.getNextPulse(player)) {
			return;
		}

		if (!hasActiveSculkSensorNear(level, player, RADIUS)) {
			return;
		}

		trigger(level, player, gameTime);
	}

	private static boolean hasActiveSculkSensorNear(ServerLevel level, Player player, int radius) {
		BlockPos center = player.blockPosition();
		// Walks 4913 positions and skips cube corners outside the radius-8 sphere. Returns at the
		// first active sensor found.
		for (BlockPos pos : BlockPos.betweenClosed(
				center.offset(-radius, -radius, -radius),
				center.offset(radius, radius, radius))) {
			// Only blocks inside the sphere count
			if (pos.distSqr(center) > radius * radius) {
				continue;
			}
			BlockState state = level.getBlockState(pos);
			// Matches only the plain sculk sensor block. Calibrated sensors are a separate block.
			if (state.is(Blocks.SCULK_SENSOR)
					&& SculkSensorBlock.getPhase(state) == SculkSensorPhase.ACTIVE) {
				return true;
			}
		}
		return false;
	}

	/** Grants (or upgrades) the infinite Rift Shield and plays feedback. */
	private static void trigger(ServerLevel level, Player player, long gameTime) {
		MobEffectInstance current = player.getEffect(ModEffects.RIFT_SHIELD);
		// With no effect this is -1, so the first pulse grants amplifier 0. Later pulses add one
		// up to MAX_AMPLIFIER, e.g. 0 becomes 1, and an amplifier above the cap is clamped first.
		int currentAmp = current == null ? RiftShieldHelper.NO_LEVEL : Mth.clamp(current.getAmplifier(), 0, RiftShieldHelper.MAX_AMPLIFIER);
		int newAmp = currentAmp < 0 ? 0 : Math.min(RiftShieldHelper.MAX_AMPLIFIER, currentAmp + 1);

		RiftShieldHelper.grantInfinite(player, newAmp);
		// 40 ticks is 2 seconds before the next pulse can fire.
		RiftShieldHelper.setNextPulse(player, gameTime + RiftShieldHelper.NECKLACE_COOLDOWN_TICKS);

		level.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 0.45F, 1.6F);
		level.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.9F, 1.4F);
		level.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 0.9D,
				player.getZ(), 18, 0.5D, 0.5D, 0.5D, 0.02D);
	}
}
