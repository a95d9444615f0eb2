package com.fendelio.content;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server-side handler for the Rift Armor set bonus: grants {@code minecraft:resistance II}
 * (amplifier 1) to players wearing a full Rift Armor set.
 *
 * <p>The effect is applied as an infinite, ambient effect with particles and icon. It is granted
 * only if the player has no Resistance of at least that level, and removed when the set comes off
 * only if it looks like the one applied here (duration == -1, amplifier == 1, ambient).
 *
 * @see RiftArmorItem#isWearingFullSet(Player)
 */
public final class RiftArmorSetHandler {
	/** Resistance II amplifier for the full-set bonus. */
	public static final int RESISTANCE_AMPLIFIER = 1;

	/** Duration used when granting the effect: -1 marks an infinite effect. */
	public static final int INFINITE_DURATION = -1;

	private RiftArmorSetHandler() {
	}

	/**
	 * Manages the Rift Armor full-set Resistance effect based on the player's current armor
	 * loadout. Called once per player tick.
	 */
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Spectators are skipped entirely, so their Resistance is neither granted nor removed
		// here.
		if (player.level().isClientSide() || player.isSpectator()) {
			return;
		}

		MobEffectInstance current = player.getEffect(MobEffects.RESISTANCE);
		boolean wearingFullSet = RiftArmorItem.isWearingFullSet(player);

		if (wearingFullSet) {
			// Only (re)apply if nothing else is giving us at least Resistance II.
			if (current == null || current.getAmplifier() < RESISTANCE_AMPLIFIER) {
				// Once present, this effect has amplifier 1 and the check above fails, so it is
				// not re-added every tick.
				player.addEffect(new MobEffectInstance(
						MobEffects.RESISTANCE,
						INFINITE_DURATION,
						RESISTANCE_AMPLIFIER,
						true,   // ambient
						true,   // visible: shows particles
						true)); // icon: shows in inventory
			}
		} else {
			// Only remove the effect if it matches ours (infinite + exactly Resistance II +
			// ambient), so other Resistance sources are preserved.
			if (current != null
					&& current.getDuration() == INFINITE_DURATION
					&& current.getAmplifier() == RESISTANCE_AMPLIFIER
					&& current.isAmbient()) {
				// Any other infinite ambient Resistance II also matches the check and is removed
				// here.
				player.removeEffect(MobEffects.RESISTANCE);
			}
		}
	}
}
