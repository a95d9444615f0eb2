// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class LayerDefinitions {
    /** Host: layers registered through EntityRenderersEvent.RegisterLayerDefinitions. */
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> MODDED = new LinkedHashMap<>();

    private LayerDefinitions() {
    }

    /** Vanilla layers the host knows plus every registered mod layer. */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        roots.put(ModelLayers.SNOW_GOLEM, SnowGolemModel.createBodyLayer());
        MODDED.forEach((location, supplier) -> roots.put(location, supplier.get()));
        return roots;
    }

    /** Host: adds a mod layer (from the layer definitions event). */
    public static void standinAdd(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
        MODDED.put(location, supplier);
    }

    /** Host: the mod layers registered so far. */
    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> standinModded() {
        return Collections.unmodifiableMap(MODDED);
    }
}
