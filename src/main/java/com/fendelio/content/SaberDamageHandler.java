package com.fendelio.content;

import com.fendelio.registry.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Bonus damage for hits by an attacker holding the Echo Saber in the main hand:
 * +1 while the saber's Resonance is full, +2 while the attacker is at or below
 * 40% health.
 */
public final class SaberDamageHandler {
    private SaberDamageHandler() {}

    public static void onLivingHurt(LivingHurtEvent event) {
        // instanceof is false for a null entity, so sources without a living attacker get no
        // bonus.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        ItemStack held = attacker.m_21205_();
        if (!held.m_150930_((Item) ModItems.ECHO_SABER.get())) return;
        // A hit dealing no damage is left at zero rather than raised to the bonus.
        if (event.getAmount() <= 0.0F) return;

        float bonus = 0.0F;
        if (EchoSaberItem.getResonance(held) >= EchoSaberItem.getMaxResonance(held)) {
            bonus += 1.0F;
        }
        float maxHealth = attacker.m_21233_();
        // The max-health check avoids dividing by zero. Example: 8 of 20 health is 0.4, which
        // qualifies; with full Resonance the total bonus is +3.
        if (maxHealth > 0.0F && attacker.m_21223_() / maxHealth <= 0.4F) {
            bonus += 2.0F;
        }
        if (bonus > 0.0F) {
            event.setAmount(event.getAmount() + bonus);
        }
    }
}
