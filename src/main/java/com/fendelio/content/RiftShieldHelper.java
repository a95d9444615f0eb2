package com.fendelio.content;

import com.fendelio.compat.AccessorySupport;
import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Player-scoped shield amount persisted under {@link RiftShieldHelper#TAG_SHIELD}.
 */
public final class RiftShieldHelper {
    /**
     * These keys live in the player's persistent data, so renaming one loses saved values.
     */
    public static final String TAG_SHIELD = "RiftShieldAmount";
    public static final String TAG_LEVEL = "RiftShieldLevel";
    public static final String TAG_NEXT_PULSE = "RiftNecklaceNextPulse";
    /** Distinct from a real level 0, which is the first shield tier. */
    public static final int NO_LEVEL = -1;
    /** Effect duration of an infinite effect. */
    public static final int INFINITE_DURATION = -1;
    public static final int NECKLACE_COOLDOWN_TICKS = 40;

    /** Shield points per effect amplifier tier. */
    public static final float POINTS_PER_LEVEL = 4f;
    /** Max shield per effect amplifier (levels 0-4). */
    private static final float[] MAX_SHIELD = {4f, 8f, 12f, 16f, 20f};
    /**
     * Derived from the table length, so it is 4 with five entries.
     */
    public static final int MAX_AMPLIFIER = MAX_SHIELD.length - 1;

    private RiftShieldHelper() {
    }

    public static float getShield(Player player) {
        return player.getPersistentData().getFloatOr(TAG_SHIELD, 0f);
    }

    public static void setShield(Player player, float amount) {
        // Negative amounts are stored as 0.
        player.getPersistentData().putFloat(TAG_SHIELD, Math.max(0, amount));
    }

    public static float getMaxShield(int amplifier) {
        return MAX_SHIELD[Mth.clamp(amplifier, 0, MAX_AMPLIFIER)];
    }

    /** Effect amplifier matching a shield amount. */
    public static int levelFor(float shield) {
        if (shield <= 0f) {
            return NO_LEVEL;
        }
        // For example, 4 maps to 0, 4.1 maps to 1, 20 maps to 4, and 25 is clamped to 4.
        return Mth.clamp((int) Math.ceil(shield / POINTS_PER_LEVEL) - 1, 0, MAX_AMPLIFIER);
    }

    /** The effect amplifier this shield was last synced to, or {@link #NO_LEVEL}. */
    public static int getStoredLevel(Player player) {
        CompoundTag data = player.getPersistentData();
        return data.contains(TAG_LEVEL) ? data.getIntOr(TAG_LEVEL, NO_LEVEL) : NO_LEVEL;
    }

    public static void setStoredLevel(Player player, int level) {
        player.getPersistentData().putInt(TAG_LEVEL, level);
    }

    /**
     * Keys are overwritten rather than removed, so getStoredLevel reports NO_LEVEL and getShield
     * reports 0 afterwards.
     */
    public static void clear(Player player) {
        CompoundTag data = player.getPersistentData();
        data.putFloat(TAG_SHIELD, 0f);
        data.putInt(TAG_LEVEL, NO_LEVEL);
    }

    public static boolean isWearingNecklace(Player player) {
        return AccessorySupport.isWorn(player, ModItems.RIFT_NECKLACE.get());
    }

    /** A source backs the shield: a timed effect, or the Necklace being worn. */
    public static boolean hasShieldSource(Player player) {
        if (isWearingNecklace(player)) {
            return true;
        }
        MobEffectInstance effect = player.getEffect(ModEffects.RIFT_SHIELD);
        // An infinite effect is not a source by itself, so the tick handler removes an infinite
        // shield once the Necklace is taken off.
        return effect != null && effect.getDuration() != INFINITE_DURATION;
    }

    /** Both the effect and a source must be present. */
    public static boolean isActive(Player player) {
        return player.hasEffect(ModEffects.RIFT_SHIELD) && hasShieldSource(player);
    }

    /** Grants the shield effect with infinite duration. */
    public static void grantInfinite(Player player, int amplifier) {
        // Such a shield only lasts while the Necklace is worn. See hasShieldSource.
        grant(player, amplifier, INFINITE_DURATION);
    }

    /** Applies the shield effect and fills the shield to the tier max. */
    public static void grant(Player player, int amplifier, int durationTicks) {
        int clamped = Mth.clamp(amplifier, 0, MAX_AMPLIFIER);
        player.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, durationTicks, clamped,
                false, false, true));
        // Storing the tier together with the full shield keeps the tick handler from refilling or
        // re-tiering it.
        RiftShieldHelper.setShield(player, getMaxShield(clamped));
        RiftShieldHelper.setStoredLevel(player, clamped);
    }

    public static long getNextPulse(Player player) {
        // Returns 0 when no pulse was ever scheduled.
        return player.getPersistentData().getLongOr(TAG_NEXT_PULSE, 0L);
    }

    public static void setNextPulse(Player player, long gameTime) {
        player.getPersistentData().putLong(TAG_NEXT_PULSE, gameTime);
    }
}
