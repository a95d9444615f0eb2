// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

/** Mod-bus events for entity renderers and model layers. */
public abstract class EntityRenderersEvent extends Event {
    protected EntityRenderersEvent() {
    }

    /**
     * Only entity renderers are registered here; NeoForge's event also registers block entity
     * renderers.
     */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public RegisterRenderers() {
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                EntityRendererProvider<T> provider) {
            EntityRenderers.register(entityType, provider);
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public RegisterLayerDefinitions() {
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            LayerDefinitions.standinAdd(layerLocation, supplier);
        }
    }
}
