// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder.Reference<R> bound;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return create(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    // Looks the entry up in its registry; called by DeferredRegister after registering it.
    void bind() {
        if (bound != null) {
            return;
        }
        Registry<R> registry = BuiltInRegistries.byKey(ResourceKey.<R>createRegistryKey(key.registry()));
        bound = registry == null ? null : registry.get(key).orElse(null);
    }

    public boolean isBound() {
        if (bound == null) {
            bind();
        }
        return bound != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    @Override
    public R value() {
        // When the holder is unbound, this stub throws IllegalStateException whether the registry
        // or the entry is missing. NeoForge throws IllegalStateException only for a missing
        // registry and a NullPointerException for a missing entry.
        if (!isBound()) {
            throw new IllegalStateException("Registry object not present: " + key.identifier());
        }
        return bound.value();
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean is(ResourceKey<R> other) {
        return key.equals(other);
    }

    @Override
    public boolean is(TagKey<R> tag) {
        return isBound() && bound.is(tag);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeferredHolder<?, ?> h && h.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
