package com.fendelio.client;

import com.fendelio.EchoingBlade;
import com.fendelio.content.VoidShadeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class VoidShadeRenderer extends MobRenderer<VoidShadeEntity, LivingEntityRenderState, VoidShadeModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(EchoingBlade.MOD_ID, "textures/entity/void_shade.png");

    public VoidShadeRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius. The layer is registered in FendeLioClientSetup.
        super(context, new VoidShadeModel(context.bakeLayer(VoidShadeModel.LAYER)), 0.5F);
    }

    /**
     * A plain living state is enough because VoidShadeModel reads only the age in ticks.
     */
    @Override public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }
}
