package com.fendelio.content;

import com.fendelio.registry.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Active Rift Burst ability for players wearing the full Rift Armor set.
 *
 * <p>This class validates the request on the server, applies the
 * {@link ModEffects#RIFT_BURST Rift Burst} effect, tracks the 40-second cooldown, and plays
 * feedback.
 *
 * <p>Cooldown is tracked in the player's persistent NBT under {@code RiftBurstReadyAt} (a game
 * tick timestamp), so it is authoritative on the server.
 *
 * @see RiftBurstEffect
 * @see RiftBurstHandler
 */
public final class RiftBurstAbility {
	/** Cooldown between activations: 40 seconds. */
	public static final int COOLDOWN_TICKS = 800;

	/** Buff duration: 30 seconds. */
	public static final int DURATION_TICKS = 600;

	/** NBT key under {@code Player#getPersistentData()} for readiness timestamp. */
	public static final String TAG_READY_AT = "RiftBurstReadyAt";

	private RiftBurstAbility() {
	}

	/**
	 * Attempts to activate the Rift Burst for a player. Validates full-set worn and cooldown,
	 * applies the effect, sets the cooldown, and plays feedback.
	 *
	 * @return {@code true} if the burst was activated, {@code false} if on cooldown or not wearing
	 * the full set
	 */
	public static boolean tryActivate(ServerPlayer player) {
		if (!RiftArmorItem.isWearingFullSet(player)) {
			return false;
		}
		long now = player.level().getGameTime();
		// A missing tag reads 0, so a player who never used the burst is ready at once.
		long readyAt = getReadyAt(player);
		if (now < readyAt) {
			return false;
		}
		// Amplifier 0. RiftBurstHandler reads only whether the effect is present, so the amplifier
		// never scales the bonus.
		player.addEffect(new MobEffectInstance(
				ModEffects.RIFT_BURST,
				DURATION_TICKS,
				0,     // amplifier 0
				false, // ambient: no
				true,  // visible: shows particles
				true)); // icon: shows in inventory
		// The cooldown starts at activation and overlaps the 600-tick buff. 200 ticks (10 s)
		// remain once the buff ends.
		player.getPersistentData().putLong(TAG_READY_AT, now + COOLDOWN_TICKS);
		feedback(player);
		return true;
	}

	/** Returns the number of ticks remaining on the cooldown, or 0 if ready. */
	public static long getRemainingCooldown(Player player) {
		// Clamped so a timestamp in the past reports 0, never a negative value.
		return Math.max(0L, getReadyAt(player) - player.level().getGameTime());
	}

	/** Returns {@code true} if the Rift Burst is off cooldown and can be activated. */
	public static boolean isReady(Player player) {
		return getRemainingCooldown(player) <= 0L;
	}

	private static long getReadyAt(Player player) {
		return player.getPersistentData().getLongOr(TAG_READY_AT, 0L);
	}

	private static void feedback(ServerPlayer player) {
		// Binds the ServerLevel needed for sounds and particles. Otherwise no feedback plays.
		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}
		double x = player.getX();
		// Mid-height of the hitbox, e.g. 0.9 above the feet for a 1.8-tall player.
		double y = player.getY() + player.getBbHeight() * 0.5D;
		double z = player.getZ();
		// Portal swirl + sonic boom flash + end-rod ring.
		level.playSound(null, x, y, z, SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
		level.sendParticles(ParticleTypes.SONIC_BOOM, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		level.sendParticles(ParticleTypes.PORTAL, x, y, z, 26, 0.55D, 0.5D, 0.55D, 0.03D);
		for (int i = 0; i < 16; i++) {
			// 16 end-rod particles spaced 22.5 degrees apart on a ring of radius 1.1.
			double angle = (Math.PI * 2.0D) * i / 16.0D;
			level.sendParticles(ParticleTypes.END_ROD,
					x + Math.cos(angle) * 1.1D, y, z + Math.sin(angle) * 1.1D,
					1, 0.0D, 0.02D, 0.0D, 0.0D);
		}
	}
}
