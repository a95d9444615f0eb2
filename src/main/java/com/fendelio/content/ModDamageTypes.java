package com.fendelio.content;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

/**
 * Keys for the mod's data-driven damage types.
 */
public final class ModDamageTypes {

    private ModDamageTypes() {}

    /**
     * Keys must match the damage type JSON files under data/fendelio/damage_type.
     */
    public static final ResourceKey<DamageType> ECHO_NOVA =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("fendelio", "echo_nova"));
    public static final ResourceKey<DamageType> ECHO_WAVE =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("fendelio", "echo_wave"));

    /**
     * Builds a source from a JSON-registered type, falling back to a vanilla source so a missing type never
     * drops a hit.
     */
    public static DamageSource source(ServerLevel level, ResourceKey<DamageType> key, Entity attacker) {
        // Looked up in the level's registry on every call, not cached.
        Holder<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_203636_(key)
                .orElse(null);
        if (holder == null) {
            // The fallback still lands the hit, but it loses the custom type's tags and death
            // message.
            return level.m_269111_().m_269285_(attacker);
        }
        return new DamageSource(holder, attacker);
    }
}
