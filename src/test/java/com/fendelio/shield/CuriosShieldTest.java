/*
 * With the standin.curios property set in the static block, checks that AccessorySupport.isWorn
 * ignores an echo charm in the off hand and counts it in the Curios charm slot, and that the charm
 * tooltip names that slot. It also checks that a necklace in the Curios necklace slot picks up a
 * tier 0 rift shield from an active sculk sensor. It reuses the helpers from RiftShieldTest.
 */
package com.fendelio.shield;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.compat.AccessorySupport;
import com.fendelio.registry.ModItems;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.GameWorld;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** With Curios loaded (own JVM): accessories count in Curios slots, not in the off hand. */
class CuriosShieldTest {
    static {
        System.setProperty("standin.curios", "true");
    }

    @Test
    void isWornReadsCuriosSlotsAndTheNecklacePulsesFromThere() {
        GameWorld w = new GameWorld();
        Item charm = ModItems.ECHO_CHARM.get();
        ICuriosItemHandler slots = CuriosApi.getCuriosInventory(w.player).orElseThrow();
        w.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(charm));
        assertFalse(AccessorySupport.isWorn(w.player, charm));
        assertTrue(slots.equip("charm", new ItemStack(charm)));
        assertTrue(AccessorySupport.isWorn(w.player, charm));
        List<String> lines = RiftShieldTest.tooltip(w, charm);
        assertTrue(lines.contains("Worn in the charm slot"), lines::toString);
        assertFalse(lines.contains("Curios is not installed"));

        assertTrue(slots.equip("necklace", new ItemStack(ModItems.RIFT_NECKLACE.get())));
        RiftShieldTest.placeActiveSensor(w);
        // Two ticks reach an even game time, when the necklace scan runs, as in the pulse test in
        // RiftShieldTest.
        w.tick(2);
        assertEquals(0, RiftShieldTest.shield(w).getAmplifier());
    }
}
