package com.fendelio.content;

import com.fendelio.compat.AccessorySupport;
import com.fendelio.registry.ModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Echo Charm: while the attacker wears it, each hit has a chance to deal double damage.
 */
public final class DamageBonusHandler {

    private DamageBonusHandler() {
    }

    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        // Zero or negative damage, such as a fully blocked hit, has nothing to double.
        if (event.getNewDamage() <= 0.0F) {
            return;
        }
        // The causing entity, so a beam or projectile from a charm wearer counts too.
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof Player player) || !AccessorySupport.isWorn(player, ModItems.ECHO_CHARM.get())) {
            return;
        }
        // Rolled on the level's random source, so a seeded level repeats its rolls.
        if (player.level().getRandom().nextFloat() < EchoCharmItem.DOUBLE_DAMAGE_CHANCE) {
            event.setNewDamage(event.getNewDamage() * 2.0F);
        }
    }
}
