/*
 * Covers rift armor: the stat bonus of each piece, and Resistance II, which lasts only while all
 * four pieces are worn. wear() fills the first n slots in the order head, chest, legs, feet,
 * empties the rest, then ticks once so the equipment changes take effect. The other rift tests
 * reuse it.
 */
package com.fendelio.rift;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.registry.ModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** Rift Armor pieces and the full-set Resistance. */
class RiftArmorTest {
    static void wear(GameWorld w, int pieces) {
        var items = java.util.List.of(ModItems.RIFT_HELMET, ModItems.RIFT_CHESTPLATE, ModItems.RIFT_LEGGINGS, ModItems.RIFT_BOOTS);
        var slots = new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) {
            // Slots at or past the given count are cleared, so calling wear with a smaller number
            // takes armor off.
            w.player.setItemSlot(slots[i], i < pieces ? new ItemStack(items.get(i).get()) : ItemStack.EMPTY);
        }
        w.tick();
    }

    @Test
    void eachPieceAddsHealthArmorAndToughness() {
        GameWorld w = new GameWorld();
        wear(w, 1);
        // Max health rises by 5 per piece: 25 with one piece, 40 with four.
        assertEquals(25.0F, w.player.getMaxHealth());
        assertEquals(5.0, w.player.getAttributeValue(Attributes.ARMOR));
        assertEquals(5.0, w.player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        wear(w, 4);
        assertEquals(40.0F, w.player.getMaxHealth());
        assertEquals(28.0, w.player.getAttributeValue(Attributes.ARMOR));
        assertEquals(20.0, w.player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
    }

    @Test
    void fullSetGivesResistanceTwoUntilAPieceComesOff() {
        GameWorld w = new GameWorld();
        wear(w, 3);
        assertNull(w.player.getEffect(MobEffects.RESISTANCE));
        wear(w, 4);
        MobEffectInstance r = w.player.getEffect(MobEffects.RESISTANCE);
        // Amplifier 1 means Resistance II; the effect is infinite and ambient, and even after 100
        // ticks it goes as soon as the set is broken.
        assertEquals(1, r.getAmplifier());
        assertTrue(r.isInfiniteDuration() && r.isAmbient());
        w.tick(100);
        wear(w, 3);
        assertNull(w.player.getEffect(MobEffects.RESISTANCE));
    }

    @Test
    void resistanceTwoFromAnotherSourceIsKept() {
        GameWorld w = new GameWorld();
        // A 400-tick Resistance II from another source must survive putting the set on and taking
        // it off; the single tick in each wear call leaves 398.
        w.player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 400, 1));
        wear(w, 4);
        wear(w, 0);
        MobEffectInstance r = w.player.getEffect(MobEffects.RESISTANCE);
        assertEquals(1, r.getAmplifier());
        assertEquals(398, r.getDuration());
    }
}
