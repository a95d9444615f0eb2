/*
 * Registers the mod's client-side hooks and runs a per-tick client loop. install attaches four
 * setup listeners to the mod bus and one tick listener to the Forge bus. The setup listeners
 * register bow model predicates, entity renderers, model layers and the key mapping. At each tick
 * end, queued presses of ACTIVATE become network calls, and while the local player has Rift
 * Shield, particles spawn at random points around them, with their count and type scaled by the
 * effect's amplifier.
 */
package com.fendelio.client;

import com.fendelio.network.EchoNetwork;
import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Client-only wiring: bow item properties, the activation key mapping, entity renderers and model layers,
 * and the Rift Shield particles around the local player.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientSetup {

    public static final String CATEGORY = "key.categories.fendelio";
    /** Default V, rebindable in Controls. */
    public static final KeyMapping ACTIVATE =
            new KeyMapping("key.fendelio.rift_burst", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY);

    /**
     * Particles land at a horizontal distance between MIN_RADIUS and MAX_RADIUS from the player
     * and at a height between MIN_HEIGHT and MAX_HEIGHT above the player's Y; a draw of 0.5 gives
     * radius 0.725 and height 0.8.
     */
    private static final double MIN_RADIUS = 0.45;
    private static final double MAX_RADIUS = 1.0;
    private static final double MIN_HEIGHT = 0.15;
    private static final double MAX_HEIGHT = 1.45;
    private static final double DRIFT_Y = 0.002;

    private ClientSetup() {}

    public static void install(IEventBus modBus) {
        modBus.addListener(ClientSetup::onClientSetup);
        modBus.addListener(ClientSetup::onRegisterRenderers);
        modBus.addListener(ClientSetup::onRegisterLayerDefinitions);
        modBus.addListener(ClientSetup::onRegisterKeyMappings);
        MinecraftForge.EVENT_BUS.addListener(ClientSetup::onClientTick);     // client events are forge-bus
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // Forge runs enqueued work on the main thread after parallel setup, so the item-property
        // registrations are not made from a loading thread.
        event.enqueueWork(
                ClientSetup::registerItemProperties);
    }

    private static void registerItemProperties() {
        Item bow = ModItems.ECHO_WAVE_BOW.get();
        // Pull meter: ramps 0 -> 1 over a 20-tick draw.
        ItemProperties.register(bow, new ResourceLocation("pull"), (stack, level, entity, seed) -> {
            // With no holding entity the meter reads 0.
            if (entity == null) {
                return 0.0F;
            }
            // Only the exact stack instance returned by m_21211_ gets a value, (m_41779_() -
            // m_21212_()) / 20; a difference of 10 gives 0.5 and 20 gives 1.0.
            return entity.m_21211_() != stack ? 0.0F : (stack.m_41779_() - entity.m_21212_()) / 20.0F;
        });
        // 1 only when entity is non-null, m_6117_ is true and m_21211_ is this very stack,
        // compared by reference; otherwise 0.
        ItemProperties.register(bow, new ResourceLocation("pulling"), (stack, level, entity, seed) ->
                entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The ice spike renders as its item.
        event.registerEntityRenderer(ModEntities.ICE_SPIKE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.RIFT_WORM.get(), RiftWormRenderer::new);
        event.registerEntityRenderer(ModEntities.VOID_SHADE.get(), VoidShadeRenderer::new);
        event.registerEntityRenderer(ModEntities.ICE_GOLEM.get(), IceGolemRenderer::new);
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(RiftWormModel.LAYER, RiftWormModel::createBodyLayer);
        event.registerLayerDefinition(VoidShadeModel.LAYER, VoidShadeModel::createBodyLayer);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ACTIVATE);
    }

    /** Sends one rift burst per key press and spawns the Rift Shield particles. */
    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in a START and an END phase; keeping only END makes the body run
        // once per client tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Loops until m_90859_ returns false and sends one burst for each true result, so presses
        // are not folded into one.
        while (ACTIVATE.m_90859_()) {
            EchoNetwork.sendRiftBurst();
        }
        spawnShieldParticles();
    }

    /** Purely cosmetic client particles; no gameplay effect. */
    private static void spawnShieldParticles() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        // Player and level are null outside a world; a true m_21224_ also skips spawning.
        if (player == null || level == null || player.m_21224_()) {
            return;
        }
        MobEffectInstance shield = player.m_21124_(ModEffects.RIFT_SHIELD.get());
        if (shield == null) {
            return;
        }
        // The amplifier goes through Mth.m_14045_ with bounds 0 and 4, so the density threshold
        // below peaks at 0.85 and bursts at 3.
        int amp = Mth.m_14045_(shield.m_19564_(), 0, 4);
        // The tick goes on only when the random float is at most 0.25 + 0.15 * amp: 0.25 at amp 0,
        // 0.55 at amp 2, 0.85 at amp 4.
        if (player.m_217043_().m_188501_() > 0.25F + 0.15F * amp) {
            return; // less dense at low tiers
        }
        // Integer division: amp 0–1 gives one particle, 2–3 gives two, 4 gives three.
        int bursts = 1 + (amp / 2);
        for (int i = 0; i < bursts; i++) {
            double angle = player.m_217043_().m_188500_() * Math.PI * 2.0;
            double radius = MIN_RADIUS + player.m_217043_().m_188500_() * (MAX_RADIUS - MIN_RADIUS);
            double px = player.m_20185_() + Math.cos(angle) * radius;
            double pz = player.m_20189_() + Math.sin(angle) * radius;
            double py = player.m_20186_() + MIN_HEIGHT + player.m_217043_().m_188500_() * (MAX_HEIGHT - MIN_HEIGHT);
            level.m_7106_(pickParticle(player, amp), px, py, pz, 0.0, DRIFT_Y, 0.0);
        }
    }

    private static ParticleOptions pickParticle(LocalPlayer player, int amp) {
        // Higher amplifiers favour the first particle type.
        float sculkChance = 0.30F + 0.12F * amp;
        return player.m_217043_().m_188501_() < sculkChance ? ParticleTypes.f_123745_ : ParticleTypes.f_175830_;
    }
}
