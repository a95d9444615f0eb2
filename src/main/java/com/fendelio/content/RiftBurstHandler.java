package com.fendelio.content;

import com.fendelio.registry.ModEffects;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Applies Rift Burst attribute modifiers (-10 max health, +10 attack damage) to players with the
 * {@link RiftBurstEffect} active. Removes them when the effect expires.
 *
 * <p>Uses transient attribute modifiers so they are not saved to NBT.
 *
 * @see RiftBurstEffect
 * @see RiftBurstAbility
 */
public final class RiftBurstHandler {
	/** Max health penalty: -10. */
	public static final float MAX_HEALTH_COST = 10.0F;

	/** Attack damage bonus: +10. */
	public static final float ATTACK_BONUS = 10.0F;

	private static final Identifier HEALTH_MODIFIER =
			Identifier.fromNamespaceAndPath("fendelio", "rift_burst_max_health");
	private static final Identifier ATTACK_MODIFIER =
			Identifier.fromNamespaceAndPath("fendelio", "rift_burst_attack_damage");

	private RiftBurstHandler() {
	}

	/**
	 * Add/remove the burst attribute modifiers based on whether the player has the effect.
	 * Called once per player tick.
	 */
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide()) {
			return;
		}
		boolean active = player.hasEffect(ModEffects.RIFT_BURST);
		// Runs every server tick, so modifiers appear the tick the effect does and drop the first
		// tick after it ends or is cleared.
		sync(player, Attributes.MAX_HEALTH, HEALTH_MODIFIER,
				active ? -MAX_HEALTH_COST : 0.0D);
		sync(player, Attributes.ATTACK_DAMAGE, ATTACK_MODIFIER,
				active ? ATTACK_BONUS : 0.0D);
	}

	/** Removes the modifier when {@code amount} is zero, otherwise adds it if missing. */
	private static void sync(Player player, Holder<Attribute> attribute, Identifier modifierId, double amount) {
		AttributeInstance instance = player.getAttribute(attribute);
		// Attributes the player lacks are skipped without error.
		if (instance == null) {
			return;
		}
		// Zero means inactive, so a live modifier can never carry amount 0.
		if (amount == 0.0D) {
			if (instance.hasModifier(modifierId)) {
				instance.removeModifier(modifierId);
			}
			return;
		}
		// Only added when missing, so an existing modifier with this id keeps its old amount.
		// Changing the constants requires removing it first.
		if (!instance.hasModifier(modifierId)) {
			instance.addTransientModifier(new AttributeModifier(modifierId, amount,
					AttributeModifier.Operation.ADD_VALUE));
		}
	}
}
