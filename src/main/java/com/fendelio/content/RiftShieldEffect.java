package com.fendelio.content;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Rift Shield: a beneficial status effect granted through the Rift Necklace.
 *
 * @see com.fendelio.registry.ModEffects#RIFT_SHIELD
 */
public class RiftShieldEffect extends MobEffect {
	/**
	 * Color 0 is black and only tints the effect's particles.
	 */
	public static final int COLOR = 0;

	public RiftShieldEffect() {
		super(MobEffectCategory.BENEFICIAL, COLOR);
	}

	/**
	 * Marker effect; per-tick application does nothing.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// applyEffectTick is never called, so the effect has no per-tick behavior.
		return false;
	}
}
