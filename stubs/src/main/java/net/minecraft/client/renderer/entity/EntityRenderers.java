// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Renderer providers per entity type, filled from EntityRenderersEvent.RegisterRenderers. */
public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private EntityRenderers() {
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?, ?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }

    /** Host: the registered providers. */
    public static Map<EntityType<?>, EntityRendererProvider<?>> standinProviders() {
        return Collections.unmodifiableMap(PROVIDERS);
    }

    /** Host: creates the renderer registered for a type, with a context baking the known layers. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T, ?> standinCreate(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalArgumentException("No renderer registered for " + type);
        }
        return provider.create(new EntityRendererProvider.Context(EntityModelSet.vanilla()));
    }
}
