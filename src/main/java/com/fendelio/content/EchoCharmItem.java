/*
 * Defines the echo charm, a single-stack epic item with two lore lines. Its tooltip shows a
 * percentage taken from DOUBLE_DAMAGE_CHANCE. It then asks AccessorySupport whether a Curios
 * checker is installed. If so, it shows a Curios slot hint; otherwise it shows the fallback slot
 * hint plus a no-Curios note. Advanced tooltips add one more line.
 */
package com.fendelio.content;

import com.fendelio.compat.AccessorySupport;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;

public class EchoCharmItem extends Item {
    /**
     * The tooltip multiplies by 100 and rounds, so 0.6 shows as 60, and a value like 0.333 would
     * show as 33.
     */
    public static final float DOUBLE_DAMAGE_CHANCE = 0.6F;

    public EchoCharmItem(Item.Properties properties) {
        super(properties);
    }

    public static Item.Properties createProperties(ResourceKey<Item> key) {
        return new Item.Properties()
            .setId(key)
            .stacksTo(1)
            .rarity(Rarity.EPIC)
            .component(
                DataComponents.LORE,
                new ItemLore(List.of(
                    Component.translatable("item.fendelio.echo_charm.lore.1")
                        .withStyle(ChatFormatting.DARK_AQUA),
                    Component.translatable("item.fendelio.echo_charm.lore.2")
                        .withStyle(ChatFormatting.DARK_AQUA)
                ))
            );
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        Item.TooltipContext context,
        TooltipDisplay display,
        Consumer<Component> tooltipAdder,
        TooltipFlag flag
    ) {
        tooltipAdder.accept(
            Component.translatable("item.fendelio.echo_charm.effect", Math.round(DOUBLE_DAMAGE_CHANCE * 100))
                .withStyle(ChatFormatting.GOLD)
        );
        // The flag is set once a Curios checker is installed, so the slot hint matches the check
        // that AccessorySupport.isWorn actually runs.
        if (AccessorySupport.isCuriosPresent()) {
            tooltipAdder.accept(
                Component.translatable("item.fendelio.echo_charm.slot_curios")
                    .withStyle(ChatFormatting.GRAY)
            );
        } else {
            tooltipAdder.accept(
                Component.translatable("item.fendelio.echo_charm.slot_fallback")
                    .withStyle(ChatFormatting.GRAY)
            );
            tooltipAdder.accept(
                Component.translatable("item.fendelio.echo_charm.no_curios")
                    .withStyle(ChatFormatting.DARK_GRAY)
            );
        }

        // The extra line appears only when advanced tooltips are switched on.
        if (flag.isAdvanced()) {
            tooltipAdder.accept(
                Component.translatable("item.fendelio.echo_charm.advanced")
                    .withStyle(ChatFormatting.DARK_GRAY)
            );
        }
    }
}
