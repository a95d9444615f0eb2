// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * Keys for seven vanilla damage types; bootstrap registers missing ones with exhaustion 0.1 each,
 * though the game gives generic and out_of_world 0.
 */
public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = create("generic");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    ResourceKey<DamageType> MOB_PROJECTILE = create("mob_projectile");
    ResourceKey<DamageType> THROWN = create("thrown");
    ResourceKey<DamageType> SONIC_BOOM = create("sonic_boom");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world");

    List<ResourceKey<DamageType>> STANDIN_ALL = List.of(GENERIC, MOB_ATTACK, PLAYER_ATTACK, MOB_PROJECTILE, THROWN, SONIC_BOOM, FELL_OUT_OF_WORLD);

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
    }

    // Host: puts the vanilla damage types the host uses into the registry (skips present ones).
    static void bootstrap(Registry<DamageType> registry) {
        for (ResourceKey<DamageType> key : STANDIN_ALL) {
            if (registry.get(key).isEmpty()) {
                registry.register(key, new DamageType(key.identifier().getPath(), 0.1F));
            }
        }
    }
}
