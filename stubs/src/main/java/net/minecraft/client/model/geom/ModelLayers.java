// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/** Vanilla layers the host's renderers bake. */
public final class ModelLayers {
    public static final ModelLayerLocation SNOW_GOLEM =
            new ModelLayerLocation(Identifier.withDefaultNamespace("snow_golem"), "main");

    private ModelLayers() {
    }
}
