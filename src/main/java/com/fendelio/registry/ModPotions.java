package com.fendelio.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Custom potions: Rift Shield in normal and extended variants, and Rift Burst. */
public final class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(Registries.POTION, "fendelio");

    /**
     * Durations are in ticks at 20 per second, so 4800 is four minutes. Amplifier 0 is level I,
     * and the flags turn off ambient and turn on particles and the icon.
     */
    public static final DeferredHolder<Potion, Potion> RIFT_SHIELD = POTIONS.register(
            "rift_shield",
            () -> new Potion("rift_shield", new MobEffectInstance(
                    ModEffects.RIFT_SHIELD, 4800, 0, false, true, true)));

    /**
     * The extended variant doubles the duration to 9600 ticks, or eight minutes, and keeps the
     * same flags.
     */
    public static final DeferredHolder<Potion, Potion> LONG_RIFT_SHIELD = POTIONS.register(
            "long_rift_shield",
            () -> new Potion("long_rift_shield", new MobEffectInstance(
                    ModEffects.RIFT_SHIELD, 9600, 0, false, true, true)));

    /**
     * 3600 ticks is three minutes of Rift Burst at level I.
     */
    public static final DeferredHolder<Potion, Potion> RIFT_BURST = POTIONS.register(
            "rift_burst",
            () -> new Potion("rift_burst", new MobEffectInstance(
                    ModEffects.RIFT_BURST, 3600, 0, false, true, true)));

    private ModPotions() {
    }

    public static void register(final IEventBus bus) {
        POTIONS.register(bus);
    }
}
