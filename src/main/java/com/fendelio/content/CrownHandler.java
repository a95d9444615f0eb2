package com.fendelio.content;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Sculk Rift Crown: +{@link SculkRiftCrownItem#ATTACK_BONUS} attack damage while it is worn on the
 * head or in an accessory slot, removed once it comes off.
 */
public final class CrownHandler {

    /** Resolves to fendelio:sculk_rift_crown_attack. */
    public static final Identifier ATTACK_MODIFIER_ID = AttributeUtil.id("sculk_rift_crown_attack");

    private CrownHandler() {
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        // apply leaves a matching modifier alone and clear skips a missing one, so calling either
        // every tick is cheap.
        if (SculkRiftCrownItem.isWorn(player)) {
            AttributeUtil.apply(AttributeUtil.of(player, Attributes.ATTACK_DAMAGE), ATTACK_MODIFIER_ID,
                    SculkRiftCrownItem.ATTACK_BONUS);
        } else {
            AttributeUtil.clear(AttributeUtil.of(player, Attributes.ATTACK_DAMAGE), ATTACK_MODIFIER_ID);
        }
    }
}
