/*
 * Checks that the sculk rift crown, equipped in the Curios head slot, raises attack damage from 1
 * to 6 after a tick, and that emptying the slot brings it back to 1. The static block sets the
 * standin.curios property before the test builds its world, and the test depends on
 * getCuriosInventory returning a value.
 */
package com.fendelio.rift;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.registry.ModItems;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.GameWorld;
import top.theillusivec4.curios.api.CuriosApi;

/** Curios branch: the crown in the Curios head slot. */
class CrownCuriosTest {
    static {
        System.setProperty("standin.curios", "true");
    }

    @Test
    void crownInCuriosHeadSlotAddsFiveAttack() {
        GameWorld w = new GameWorld();
        var curios = CuriosApi.getCuriosInventory(w.player).orElseThrow();
        assertTrue(curios.equip("head", new ItemStack(ModItems.SCULK_RIFT_CROWN.get())));
        w.tick();
        assertEquals(6.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        curios.equip("head", ItemStack.EMPTY);
        w.tick();
        assertEquals(1.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
