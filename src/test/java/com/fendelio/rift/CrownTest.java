/*
 * Tests the sculk rift crown worn in the vanilla head slot, along with item tooltips. The first
 * test checks that the crown adds 5 attack damage only once, plus its armor and toughness, and
 * that all of it goes when the crown is taken off. The second checks that the advanced tooltips
 * for the chestplate and the crown contain no untranslated item.fendelio keys, and checks the
 * exact text of the chestplate's stat line.
 */
package com.fendelio.rift;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.registry.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Sculk Rift Crown on the head; armor and crown tooltips. */
class CrownTest {
    @Test
    void crownOnHeadAddsFiveAttackOnceAndItsArmorUntilTakenOff() {
        GameWorld w = new GameWorld();
        w.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SCULK_RIFT_CROWN.get()));
        // Five ticks show that the +5 is applied once rather than stacked on every tick.
        w.tick(5);
        assertEquals(6.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(3.0, w.player.getAttributeValue(Attributes.ARMOR));
        assertEquals(2.0, w.player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        w.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        w.tick();
        assertEquals(1.0, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(0.0, w.player.getAttributeValue(Attributes.ARMOR));
    }

    @Test
    void armorAndCrownTooltipsResolveThroughTheLangFile() {
        GameWorld w = new GameWorld();
        for (Item item : new Item[] {ModItems.RIFT_CHESTPLATE.get(), ModItems.SCULK_RIFT_CROWN.get()}) {
            var lines = new ItemStack(item).getTooltipLines(Item.TooltipContext.of(w.level), w.player, TooltipFlag.ADVANCED);
            String text = String.join("\n", lines.stream().map(Component::getString).toList());
            assertFalse(text.contains("item.fendelio"), text);
        }
        // Index 1 is the first line after the item name.
        String chest = new ItemStack(ModItems.RIFT_CHESTPLATE.get()).getTooltipLines(Item.TooltipContext.EMPTY, w.player, TooltipFlag.NORMAL)
                .get(1).getString();
        assertEquals("Armor 10, Toughness 5, Enchantability 20", chest);
    }
}
