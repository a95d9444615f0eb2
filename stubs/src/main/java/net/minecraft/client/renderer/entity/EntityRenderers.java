// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.*;

/** Renderer providers per entity type, filled from EntityRenderersEvent.RegisterRenderers. */
public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private EntityRenderers() {
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host: the registered providers. */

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
