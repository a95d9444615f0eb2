/*
 * Keeps the Rift shield amount, held in the player's persistent data through RiftShieldHelper, in
 * step with the RIFT_SHIELD effect, on the server only. The player tick clears leftover data,
 * strips an effect that lost its source, fills or clamps the shield to the tier maximum and ends
 * an emptied shield. The incoming-damage handler runs syncBeforeHit, zeroes the whole hit, takes
 * it from the shield, and then either removes the effect or swaps it for a lower amplifier through
 * reapplyAtLevel. Hits end in feedback, which sends the hurt animation, sounds and particles.
 */
package com.fendelio.content;

import com.fendelio.registry.ModEffects;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Damage absorption and shield lifecycle for the Rift shield. The shield soaks incoming damage
 * and disappears when depleted; the effect's amplifier follows the remaining shield amount.
 */
public final class RiftShieldHandler {
    private RiftShieldHandler() {
    }

    /**
     * The branches only correct the stored state. Amplifier 1 gives a maximum of 8, so a stored
     * level 3 with shield 14 becomes level 1 with shield 8. A rise from level 1 to 3 keeps shield
     * 5 at 5, because only a missing stored level triggers a refill.
     */
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        MobEffectInstance effect = player.getEffect(ModEffects.RIFT_SHIELD);
        if (effect == null) {
            // Writes only when something is stored, so a player without the effect does not get
            // both tags written again every tick.
            if (RiftShieldHelper.getStoredLevel(player) != RiftShieldHelper.NO_LEVEL
                    || RiftShieldHelper.getShield(player) != 0f) {
                RiftShieldHelper.clear(player);
            }
            return;
        }
        // An effect without a source behind it must not outlive the source.
        if (!RiftShieldHelper.hasShieldSource(player)) {
            player.removeEffect(ModEffects.RIFT_SHIELD);
            RiftShieldHelper.clear(player);
            return;
        }
        // Amplifiers outside 0..MAX_AMPLIFIER read as the nearest bound, so 7 counts as 4 with a
        // 20-point maximum.
        int amplifier = Mth.clamp(effect.getAmplifier(), 0, RiftShieldHelper.MAX_AMPLIFIER);
        float max = RiftShieldHelper.getMaxShield(amplifier);
        float shield = RiftShieldHelper.getShield(player);
        int storedLevel = RiftShieldHelper.getStoredLevel(player);

        if (storedLevel == RiftShieldHelper.NO_LEVEL) {
            // Effect applied without stored shield data: fill it.
            RiftShieldHelper.setShield(player, max);
            RiftShieldHelper.setStoredLevel(player, amplifier);
        } else if (storedLevel != amplifier) {
            // The effect changed tier: follow it.
            RiftShieldHelper.setStoredLevel(player, amplifier);
            // Only a drop in tier can leave the shield above the new maximum.
            if (shield > max) {
                RiftShieldHelper.setShield(player, max);
            }
        } else if (shield > max) {
            // Same tier: the shield is held at or under the tier maximum, and only a shield
            // already within it reaches the empty check below.
            RiftShieldHelper.setShield(player, max);
        } else if (shield <= 0f) {
            // Shield is empty: drop the effect.
            player.removeEffect(ModEffects.RIFT_SHIELD);
            RiftShieldHelper.clear(player);
        }
    }

    /**
     * Soaks the whole incoming hit into the shield and lowers the effect tier to match the
     * remaining shield.
     */
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.isCanceled()) {
            return;
        }
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.level().isClientSide() || player.isCreative() || player.isSpectator()) {
            return;
        }
        if (!RiftShieldHelper.isActive(player)) {
            return;
        }
        // Must run before the shield is read. getShield defaults to 0, so a just-applied effect
        // with no stored data would return at the empty check below and let the hit through.
        syncBeforeHit(player);

        float shield = RiftShieldHelper.getShield(player);
        if (shield <= 0f) {
            return;
        }
        // The original amount is preferred, so reductions already applied to the event amount do
        // not lessen the shield cost. The current amount is used only when the original is zero or
        // less.
        float incoming = event.getOriginalAmount();
        if (incoming <= 0f) {
            incoming = event.getAmount();
        }
        if (incoming <= 0f) {
            return;
        }
        // The whole hit is absorbed even when it is larger than the shield. Shield 4 against a
        // 10-point hit sets the amount to 0, leaves 0 shield and breaks it, and the extra 6 never
        // reaches the player.
        event.setAmount(0f);
        float remaining = shield - incoming;
        if (remaining < 0f) {
            remaining = 0f;
        }
        RiftShieldHelper.setShield(player, remaining);

        // If the effect is gone after the shield write, no tier change or feedback follows.
        MobEffectInstance effect = player.getEffect(ModEffects.RIFT_SHIELD);
        if (effect == null) {
            return;
        }
        if (remaining <= 0f) {
            // Shield broke: remove the effect and release the stored data.
            player.removeEffect(ModEffects.RIFT_SHIELD);
            RiftShieldHelper.clear(player);
            feedback(player, true);
            return;
        }
        int amplifier = Mth.clamp(effect.getAmplifier(), 0, RiftShieldHelper.MAX_AMPLIFIER);
        // levelFor is ceil(remaining / 4) - 1. At amplifier 2 (max 12), a 5-point hit leaves 7,
        // which is level 1, so the effect drops a tier. A 3-point hit leaves 9, which is level 2,
        // so the tier stays and only the stored level is refreshed. Tiers only go down here.
        int expectedLevel = RiftShieldHelper.levelFor(remaining);
        if (expectedLevel >= 0 && expectedLevel < amplifier) {
            reapplyAtLevel(player, effect, expectedLevel, remaining);
        } else {
            RiftShieldHelper.setStoredLevel(player, amplifier);
        }
        feedback(player, false);
    }

    /**
     * Keeps the remaining duration. An infinite duration of -1 carries over unchanged, while 0
     * ends the shield instead. Shield and level are written after the add, so the tick handler
     * finds a stored level equal to the new amplifier and neither refills nor clamps it.
     */
    private static void reapplyAtLevel(Player player, MobEffectInstance effect, int level, float shield) {
        // Replace the effect with a lower-tier instance that keeps the remaining duration.
        int remainingDuration = effect.getDuration();
        player.removeEffect(ModEffects.RIFT_SHIELD);
        if (remainingDuration == 0) {
            RiftShieldHelper.clear(player);
            return;
        }
        // Not ambient, particles hidden, icon shown: the same flags RiftShieldHelper.grant uses.
        player.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, remainingDuration, level,
                false, false, true));
        RiftShieldHelper.setShield(player, shield);
        RiftShieldHelper.setStoredLevel(player, level);
    }

    /**
     * Clears the stored shield data when the Rift shield effect is removed from a player.
     */
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.isCanceled()) {
            return;
        }
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (!isRiftShield(event.getEffect())) {
            return;
        }
        RiftShieldHelper.clear(player);
    }

    private static boolean isRiftShield(Holder<MobEffect> effect) {
        // Compares effect values, so any holder for the registered effect matches.
        return effect.value() == ModEffects.RIFT_SHIELD.get();
    }

    /**
     * Called before every hit: fills the shield if the effect is present but no shield data
     * has been stored yet.
     */
    private static void syncBeforeHit(Player player) {
        MobEffectInstance effect = player.getEffect(ModEffects.RIFT_SHIELD);
        if (effect == null) {
            return;
        }
        int amplifier = Mth.clamp(effect.getAmplifier(), 0, RiftShieldHelper.MAX_AMPLIFIER);
        int storedLevel = RiftShieldHelper.getStoredLevel(player);
        // Only a missing level triggers the fill. A tier mismatch is left for the tick handler,
        // which follows the tier without refilling.
        if (storedLevel == RiftShieldHelper.NO_LEVEL) {
            RiftShieldHelper.setShield(player, RiftShieldHelper.getMaxShield(amplifier));
            RiftShieldHelper.setStoredLevel(player, amplifier);
        }
    }

    private static void feedback(Player player, boolean popped) {
        player.hurtTime = 10;
        if (player.level() instanceof ServerLevel level) {
            // The zeroed damage suppresses the normal hurt animation, so send it explicitly.
            level.getServer().getPlayerList()
                    .broadcastAll(new ClientboundHurtAnimationPacket(player));
            // A break is marked by a lower block pitch (0.8 instead of 1.2) plus the shield-break
            // sound. The null player excludes no listener, so the hit player hears it too.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SHIELD_BLOCK.value(), SoundSource.PLAYERS, 1f, popped ? 0.8f : 1.2f);
            if (popped) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.SHIELD_BREAK.value(), SoundSource.PLAYERS, 1f, 1f);
            }
            // Burst at mid-height: on a break, 24 end-rod particles with speed 0.12, otherwise 8
            // sparks with speed 0.02.
            level.sendParticles(popped ? ParticleTypes.END_ROD : ParticleTypes.ELECTRIC_SPARK,
                    player.getX(), player.getY() + player.getBbHeight() * 0.5, player.getZ(),
                    popped ? 24 : 8, 0.45, 0.55, 0.45, popped ? 0.12 : 0.02);
            // Ring of particles around the player.
            double phase = player.tickCount * 0.7 % (Math.PI * 2);
            // The phase advances 0.7 rad per tick of player age and wraps at one turn, so
            // successive hits start the ring at different angles. The twelve dots sit 30 degrees
            // apart, 0.6 blocks out and 0.55 blocks above the feet.
            for (int dot = 0; dot < 12; dot++) {
                // Dot 3, for example, sits a quarter turn past the phase.
                double angle = phase + (Math.PI * 2 * dot) / 12d;
                double px = player.getX() + Math.cos(angle) * 0.6;
                double pz = player.getZ() + Math.sin(angle) * 0.6;
                level.sendParticles(popped ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.SOUL,
                        px, player.getY() + 0.55, pz, 1, 0d, 0.02, 0d, 0d);
            }
        }
    }
}
