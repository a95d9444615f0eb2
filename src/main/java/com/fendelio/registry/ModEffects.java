package com.fendelio.registry;

import com.fendelio.content.RiftBurstEffect;
import com.fendelio.content.RiftShieldEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Mob effects. */
public final class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "fendelio");

    private ModEffects() {}

    /**
     * Registered as fendelio:rift_shield and fendelio:rift_burst. RIFT_BURST here is the mob
     * effect, separate from the potion and the payload of the same name.
     */
    public static final DeferredHolder<MobEffect, MobEffect> RIFT_SHIELD =
            EFFECTS.register("rift_shield", RiftShieldEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> RIFT_BURST =
            EFFECTS.register("rift_burst", RiftBurstEffect::new);

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
