/*
 * Tests the rift burst: a key press on the burst keybind makes the server apply the RIFT_BURST
 * effect, start an 800-tick cooldown and play the totem sound, but only with the full rift armor
 * set on. pressV() clicks the key mapped to the keybind, and the next tick handles the request.
 */
package com.fendelio.rift;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.client.RiftBurstKeybind;
import com.fendelio.content.RiftBurstAbility;
import com.fendelio.registry.ModEffects;
import net.minecraft.client.KeyMapping;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The V key sends the payload, the server grants the Rift Burst. */
class RiftBurstTest {
    static void pressV() {
        KeyMapping.click(RiftBurstKeybind.ACTIVATE.getKey());
    }

    @Test
    void keyVSendsPayloadAndBurstAddsThenRemovesItsModifiers() {
        GameWorld w = new GameWorld();
        RiftArmorTest.wear(w, 4);
        pressV();
        // Two presses before one tick still produce one burst, shown by a single totem sound.
        pressV();
        w.tick();
        assertEquals(600, w.player.getEffect(ModEffects.RIFT_BURST).getDuration());
        assertEquals(800, RiftBurstAbility.getRemainingCooldown(w.player));
        assertEquals(1, w.level.soundLog.stream().filter(s -> s == SoundEvents.TOTEM_USE).count());
        w.tick();
        // The modifiers apply one tick after activation: max health goes from 40 to 30 and attack
        // damage to 11, and both return when the 600-tick effect ends.
        assertEquals(30.0F, w.player.getMaxHealth());
        assertEquals(11.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        w.tick(598);
        assertEquals(11.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        w.tick();
        assertFalse(w.player.hasEffect(ModEffects.RIFT_BURST));
        assertEquals(40.0F, w.player.getMaxHealth());
        assertEquals(1.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void noBurstWithoutFullSetOrOnCooldown() {
        GameWorld w = new GameWorld();
        RiftArmorTest.wear(w, 3);
        pressV();
        w.tick();
        assertFalse(w.player.hasEffect(ModEffects.RIFT_BURST));
        assertTrue(RiftBurstAbility.isReady(w.player));
        RiftArmorTest.wear(w, 4);
        pressV();
        // The burst fires in the first of these 700 ticks; with the tick after the next press, 100
        // of the 800 cooldown ticks remain, and that press does nothing.
        w.tick(700);
        pressV();
        w.tick();
        assertEquals(100, RiftBurstAbility.getRemainingCooldown(w.player));
        assertFalse(w.player.hasEffect(ModEffects.RIFT_BURST));
        w.tick(99);
        pressV();
        w.tick();
        assertTrue(w.player.hasEffect(ModEffects.RIFT_BURST));
    }
}
