/*
 * Hooks client-only entity rendering and input into the mod bus. It registers renderers for four
 * mod entities, baked model layers for the two custom models, and the rift burst key binding. The
 * layers registered here are what RiftWormRenderer and the void shade renderer bake, so each
 * custom model's LAYER must be registered here for its renderer to get a model.
 */
package com.fendelio.client;

import com.fendelio.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** 客户端内容：实体渲染器、模型层与键位注册。 */
public final class FendeLioClientSetup {

    private FendeLioClientSetup() {
    }

    public static void install(IEventBus modEventBus) {
        modEventBus.addListener(FendeLioClientSetup::onRegisterRenderers);
        modEventBus.addListener(FendeLioClientSetup::onRegisterLayerDefinitions);
        RiftBurstKeybind.install(modEventBus);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // 冰锥用原版投射物渲染器绘制。
        event.registerEntityRenderer(ModEntities.ICE_SPIKE.get(), ThrownItemRenderer::new);
        // 裂隙爬虫：自定义模型/贴图/渲染器。
        event.registerEntityRenderer(ModEntities.RIFT_WORM.get(), RiftWormRenderer::new);
        // 虚空阴影：自定义模型/贴图/渲染器。
        event.registerEntityRenderer(ModEntities.VOID_SHADE.get(), VoidShadeRenderer::new);
        // 冰霜雪傀儡：沿用雪傀儡渲染器，仅换贴图（见 IceGolemRenderer）。
        event.registerEntityRenderer(ModEntities.ICE_GOLEM.get(), IceGolemRenderer::new);
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each createBodyLayer reference is a supplier that builds a fresh mesh when the event
        // requests the layer.
        event.registerLayerDefinition(RiftWormModel.LAYER, RiftWormModel::createBodyLayer);
        event.registerLayerDefinition(VoidShadeModel.LAYER, VoidShadeModel::createBodyLayer);
    }
}
