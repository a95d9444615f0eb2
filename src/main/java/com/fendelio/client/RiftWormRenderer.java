/*
 * Renders the rift worm with RiftWormModel, baked from its registered layer, using one fixed
 * texture and the plain living-entity render state.
 */
package com.fendelio.client;

import com.fendelio.EchoingBlade;
import com.fendelio.content.RiftWormEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class RiftWormRenderer extends MobRenderer<RiftWormEntity, LivingEntityRenderState, RiftWormModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(EchoingBlade.MOD_ID, "textures/entity/rift_worm.png");

    public RiftWormRenderer(EntityRendererProvider.Context context) {
        // 0.2F is the shadow radius. The layer is registered in FendeLioClientSetup.
        super(context, new RiftWormModel(context.bakeLayer(RiftWormModel.LAYER)), 0.2F);
    }

    /**
     * The plain state carries only the common living fields, which covers everything
     * RiftWormModel.setupAnim reads: walk speed, walk position and pitch.
     */
    @Override public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }
}
