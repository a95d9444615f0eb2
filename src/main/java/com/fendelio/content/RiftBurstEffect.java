package com.fendelio.content;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Rift Burst: an active effect granting +10 attack damage at the cost of 10 max health.
 *
 * <p>Applied by {@link RiftBurstAbility} while wearing full Rift Armor. The effect itself is a
 * marker; the actual stat changes happen in {@link RiftBurstHandler} via attribute modifiers tied
 * to the effect's presence.
 *
 * @see RiftBurstAbility the activation logic
 * @see RiftBurstHandler the attribute modifier application
 */
public class RiftBurstEffect extends MobEffect {
	/** Blue-violet color. */
	public static final int COLOR = 0x8A2BE2;

	/**
	 * COLOR only tints the effect's particles.
	 */
	public RiftBurstEffect() {
		super(MobEffectCategory.BENEFICIAL, COLOR);
	}

	/**
	 * Per-tick effect application does nothing — the stat modifiers are managed by
	 * {@link RiftBurstHandler} on the player tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// With false, applyEffectTick is never run. The effect just marks the player for
		// RiftBurstHandler.
		return false;
	}
}
