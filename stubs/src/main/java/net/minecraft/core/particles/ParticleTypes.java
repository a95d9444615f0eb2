// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark");
    public static final SimpleParticleType END_ROD = register("end_rod");
    public static final SimpleParticleType PORTAL = register("portal");
    public static final SimpleParticleType SCULK_CHARGE_POP = register("sculk_charge_pop");
    public static final SimpleParticleType SCULK_SOUL = register("sculk_soul");
    public static final SimpleParticleType SNOWFLAKE = register("snowflake");
    public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");
    public static final SimpleParticleType SOUL = register("soul");
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");
    public static final SimpleParticleType SWEEP_ATTACK = register("sweep_attack");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name) {
        // Every type here is built with overrideLimiter false. The game's SimpleParticleType also
        // carries a codec and a stream codec, which this stub lacks.
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}
