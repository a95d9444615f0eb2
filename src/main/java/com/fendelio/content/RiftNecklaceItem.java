package com.fendelio.content;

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

/**
 * The Rift Necklace — a worn item tied to the Rift Shield.
 * <p>
 * While worn, an active sculk sensor near the player triggers the Rift Shield
 * (server-side scan in {@link NecklaceSculkTrigger}).
 *
 * @see RiftShieldHelper the shared Rift Shield logic
 * @see NecklaceSculkTrigger server-side sculk sensor scan
 */
public class RiftNecklaceItem extends Item {
	/**
	 * Pass the result of createProperties so the stack size, rarity and lore apply.
	 */
	public RiftNecklaceItem(Properties properties) {
		super(properties);
	}

	/**
	 * Each necklace occupies a full slot. Lore is stored on every stack as a component.
	 */
	public static Properties createProperties(ResourceKey<Item> key) {
		return new Properties()
				.setId(key)
				.stacksTo(1)
				.rarity(Rarity.EPIC)
				.component(DataComponents.LORE, new ItemLore(List.of(
						Component.translatable("item.fendelio.rift_necklace.lore.1")
								.withStyle(ChatFormatting.DARK_AQUA),
						Component.translatable("item.fendelio.rift_necklace.lore.2")
								.withStyle(ChatFormatting.DARK_AQUA))));
	}

	@Override
	public void appendHoverText(
			ItemStack stack,
			Item.TooltipContext context,
			TooltipDisplay display,
			Consumer<Component> consumer,
			TooltipFlag flag) {
		// These lines are built at display time and not stored on the stack.
		consumer.accept(Component.translatable("item.fendelio.rift_necklace.effect")
				.withStyle(ChatFormatting.GRAY));
		consumer.accept(Component.translatable("item.fendelio.rift_necklace.charge")
				.withStyle(ChatFormatting.AQUA));
		// Shown only with advanced tooltips enabled.
		if (flag.isAdvanced()) {
			consumer.accept(Component.translatable("item.fendelio.rift_necklace.advanced")
					.withStyle(ChatFormatting.DARK_GRAY));
		}
	}
}
