/*
 * Checks client rendering for the mod's entities in a GameWorld. It confirms that the worm and
 * shade model layers are registered and that each living renderer names a texture shipped under
 * assets/fendelio. It checks that the worm and shade models pose their bones from the render
 * state, and that the Rift Shield effect spawns more particles around the local player at higher
 * tiers.
 */
package com.fendelio.client;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

class ClientSideTest {
    /**
     * The cast goes through Object because the created renderer's generic types are unknown here;
     * callers pass only living entity types.
     */
    @SuppressWarnings("unchecked")
    static LivingEntityRenderer<?, LivingEntityRenderState, ?> renderer(EntityType<?> type) {
        return (LivingEntityRenderer<?, LivingEntityRenderState, ?>) (Object) EntityRenderers.standinCreate(type);
    }

    @Test
    void renderersBakeTheirLayersAndNameShippedTextures() {
        new GameWorld();
        assertTrue(LayerDefinitions.standinModded().keySet().containsAll(
                List.of(RiftWormModel.LAYER, VoidShadeModel.LAYER)));
        // The ice spike is drawn as a thrown item, with no model layer of its own.
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.standinCreate(ModEntities.ICE_SPIKE.get()));
        for (EntityType<?> type : List.of(ModEntities.RIFT_WORM.get(), ModEntities.VOID_SHADE.get(),
                ModEntities.ICE_GOLEM.get())) {
            var r = renderer(type);
            Identifier tex = r.getTextureLocation(r.createRenderState());
            assertEquals("fendelio", tex.getNamespace());
            // Looked up on the test classpath, so a renderer that names a missing texture file
            // fails with its id.
            assertNotNull(getClass().getResource("/assets/fendelio/" + tex.getPath()), tex.toString());
        }
    }

    @Test
    void modelsAnimateFromTheRenderState() {
        new GameWorld();
        var worm = renderer(ModEntities.RIFT_WORM.get());
        LivingEntityRenderState s = worm.createRenderState();
        s.walkAnimationPos = 0.5F;
        s.walkAnimationSpeed = 1.0F;
        s.xRot = 40.0F;
        worm.render(s);
        ModelPart flip = worm.getModel().root().getChild("flip");
        // The bones swing one after another, 0.7 radians of phase apart (1.0, 1.7 and 2.4), and
        // the body swings at 0.4 of the 0.26 amplitude.
        assertEquals(Math.sin(1.0) * 0.26, flip.getChild("bone3").yRot, 1e-4); // tail
        assertEquals(Math.sin(1.7) * 0.26, flip.getChild("bone2").yRot, 1e-4); // head
        assertEquals(Math.sin(2.4) * 0.26 * 0.4, flip.getChild("bone").yRot, 1e-4); // body
        // An xRot of 40 degrees on the state gives the head a 20-degree pitch, half the look
        // angle.
        assertEquals(Math.toRadians(20), flip.getChild("bone2").xRot, 1e-4);
        s.walkAnimationSpeed = 0.0F; // standing still keeps a quarter of the swing
        worm.render(s);
        // 0.065 is a quarter of 0.26.
        assertEquals(Math.sin(1.0) * 0.065, flip.getChild("bone3").yRot, 1e-4);

        var shade = renderer(ModEntities.VOID_SHADE.get());
        LivingEntityRenderState v = shade.createRenderState();
        v.ageInTicks = 10.0F; // a quarter of the 40-tick tendril cycle
        shade.render(v);
        ModelPart root = shade.getModel().root();
        assertEquals(-VoidShadeModel.SWING, root.getChild("bone3").xRot, 1e-4);
        // The three tendrils are offset, so at this age the first is at -SWING, the middle at rest
        // and the last at +SWING.
        assertEquals(0.0, root.getChild("bone4").xRot, 1e-3);
        assertEquals(VoidShadeModel.SWING, root.getChild("bone5").xRot, 1e-4);
        // The body bobs down from y 24; at age 10 the drop is 0.5 - 0.5 x cos(1.2566), about 0.35.
        assertEquals(24.0 - (0.5 - 0.5 * Math.cos(10 * 0.12566371)), root.getChild("bone2").y, 1e-4);
    }

    @Test
    void riftShieldParticlesAroundTheLocalPlayerGrowWithTier() {
        // Tiers -1, 1 and 3 map to indices 0, 1 and 2 through (tier + 1) / 2; tier -1 adds no
        // effect and gives the zero baseline.
        int[] counts = new int[3];
        for (int tier = -1; tier <= 3; tier += 2) {
            GameWorld w = new GameWorld();
            if (tier >= 0) {
                w.player.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, 400, tier));
            }
            w.tick(100);
            counts[(tier + 1) / 2] = (int) Minecraft.getInstance().level.particleLog.stream()
                    .filter(p -> p == ParticleTypes.SOUL_FIRE_FLAME || p == ParticleTypes.ELECTRIC_SPARK).count();
        }
        assertEquals(0, counts[0]);
        // Tier 1 must give more than five particles, and tier 3 more than twice as many as tier 1.
        assertTrue(counts[1] > 5 && counts[2] > 2 * counts[1], java.util.Arrays.toString(counts));
    }
}
