// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.enchantment.*;

/** Host: the built-in registries plus the data registries (enchantments, damage types, ...). */
public class RegistryAccess {
    /** The one registry access of the host; Level.registryAccess() returns it. */
    public static final RegistryAccess HOST = new RegistryAccess();

    private final Map<Identifier, Registry<?>> data = new LinkedHashMap<>();

    protected RegistryAccess() {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        data.put(Registries.ENCHANTMENT.identifier(), enchantments);
        // This registry and the next three start empty in this stub, while the game fills them
        // from built-in data, so getOrThrow on their keys fails until entries are registered.
        data.put(Registries.DAMAGE_TYPE.identifier(), new Registry<DamageType>(Registries.DAMAGE_TYPE));
        data.put(Registries.STRUCTURE.identifier(), new Registry<>(Registries.STRUCTURE));
        data.put(Registries.CONFIGURED_FEATURE.identifier(), new Registry<>(Registries.CONFIGURED_FEATURE));
        data.put(Registries.LOOT_TABLE.identifier(), new Registry<>(Registries.LOOT_TABLE));
        Enchantments.bootstrap(enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = data.get(key.identifier());
        if (registry == null) {
            registry = BuiltInRegistries.byKey((ResourceKey) key);
        }
        return Optional.ofNullable((Registry<E>) registry);
    }

    public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    public <E> Holder.Reference<E> getOrThrow(ResourceKey<E> key) {
        Registry<E> registry = lookupOrThrow(ResourceKey.createRegistryKey(key.registry()));
        return registry.getOrThrow(key);
    }
}
