package com.fendelio.content;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * Rift Armor piece item.
 *
 * <p>Per-piece benefits:
 * <ul>
 *     <li>material defense and 5 toughness;</li>
 *     <li>20 enchantability;</li>
 *     <li>+5 max health per worn Rift Armor piece;</li>
 *     <li>0.2 knockback resistance.</li>
 * </ul>
 *
 * <p>Wearing all four pieces grants {@code minecraft:resistance II} (amplifier 1) and enables the
 * Rift Burst ability.
 *
 * @see RiftArmorSetHandler the per-player tick handler applying the Resistance effect
 * @see RiftBurstAbility the active ability
 */
public class RiftArmorItem extends Item {
	/** Durability multiplier of the material. */
	public static final int DURABILITY_BASE = 45;
	/** Rift Armor defense by piece. */
	public static final int HELMET_POINTS = 5;
	/**
	 * A full set totals 5 + 10 + 8 + 5 = 28 defense.
	 */
	public static final int CHESTPLATE_POINTS = 10;
	public static final int LEGGINGS_POINTS = 8;
	public static final int BOOTS_POINTS = 5;

	public static final int ENCHANTMENT_VALUE = 20;
	public static final float TOUGHNESS = 5.0F;
	/**
	 * Applied per piece, so four pieces give 0.8 knockback resistance.
	 */
	public static final float KNOCKBACK_RESISTANCE = 0.2F;

	/** +5 max health per worn piece. */
	public static final int MAX_HEALTH_BONUS = 5;

	/**
	 * Names the equipment asset used to render the worn model.
	 */
	public static final ResourceKey<EquipmentAsset> EQUIPMENT_ASSET = ResourceKey.create(
			EquipmentAssets.ROOT_ID,
			Identifier.fromNamespaceAndPath("fendelio", "rift_armor"));

	/**
	 * Item tag of repair ingredients, used both by the material and by repairable().
	 */
	public static final TagKey<Item> REPAIR_MATERIALS = TagKey.create(
			Registries.ITEM,
			Identifier.fromNamespaceAndPath("fendelio", "rift_armor_repair_materials"));

	/** Shared material for all Rift Armor pieces. */
	public static final ArmorMaterial MATERIAL = new ArmorMaterial(
			DURABILITY_BASE,
			Map.of(
					ArmorType.HELMET, HELMET_POINTS,
					ArmorType.CHESTPLATE, CHESTPLATE_POINTS,
					ArmorType.LEGGINGS, LEGGINGS_POINTS,
					ArmorType.BOOTS, BOOTS_POINTS),
			ENCHANTMENT_VALUE,
			ArmorMaterials.NETHERITE.equipSound(),
			TOUGHNESS,
			KNOCKBACK_RESISTANCE,
			REPAIR_MATERIALS,
			EQUIPMENT_ASSET);

	private final ArmorType type;

	/**
	 * type should match the one given to createProperties. Tooltip points come from this field,
	 * while worn attributes come from the properties.
	 */
	public RiftArmorItem(Item.Properties properties, ArmorType type) {
		super(properties);
		this.type = type;
	}

	/**
	 * Builds the item properties for a piece: material attributes plus the per-piece max health
	 * bonus, repair tag, rarity and lore.
	 */
	public static Item.Properties createProperties(ResourceKey<Item> key, ArmorType type) {
		// Starts from the material's per-slot modifiers and adds this slot's +5 max health.
		ItemAttributeModifiers attributes = MATERIAL.createAttributes(type)
				.withModifierAdded(
						Attributes.MAX_HEALTH,
						new AttributeModifier(healthModifierId(type), MAX_HEALTH_BONUS,
								AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.bySlot(type.getSlot()));

		// humanoidArmor sets the material's own attribute component. The explicit component below
		// must come after it so the copy with the health bonus wins.
		return new Item.Properties()
				.setId(key)
				.humanoidArmor(MATERIAL, type)
				.component(DataComponents.ATTRIBUTE_MODIFIERS, attributes)
				.repairable(REPAIR_MATERIALS)
				.rarity(Rarity.EPIC)
				.component(DataComponents.LORE, new ItemLore(List.of(
						Component.translatable("item.fendelio.rift_armor.lore.1")
								.withStyle(ChatFormatting.DARK_AQUA),
						Component.translatable("item.fendelio.rift_armor.lore.2")
								.withStyle(ChatFormatting.DARK_AQUA))));
	}

	/**
	 * One id per slot, e.g. rift_armor_max_health_helmet, so four pieces stack to +20 instead of
	 * replacing each other.
	 */
	private static Identifier healthModifierId(ArmorType type) {
		return Identifier.fromNamespaceAndPath("fendelio", "rift_armor_max_health_" + type.getSerializedName());
	}

	/** Returns the armor type this piece represents. */
	public ArmorType getArmorType() {
		return type;
	}

	/**
	 * Returns the armor point value specific to this piece's slot, as shown in the tooltip.
	 */
	public int getArmorPoints() {
		// Types absent from the defense map, such as BODY, report 0.
		return MATERIAL.defense().getOrDefault(type, 0);
	}

	/**
	 * Returns {@code true} when the player is currently wearing a full Rift Armor set (all four
	 * slots contain a {@link RiftArmorItem}).
	 */
	public static boolean isWearingFullSet(Player player) {
		// Only the item class is checked: any RiftArmorItem counts in each slot, whatever its own
		// armor type.
		EquipmentSlot[] slots = {
				EquipmentSlot.HEAD,
				EquipmentSlot.CHEST,
				EquipmentSlot.LEGS,
				EquipmentSlot.FEET,
		};
		for (EquipmentSlot slot : slots) {
			if (!(player.getItemBySlot(slot).getItem() instanceof RiftArmorItem)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Stats are shown from the constants, not from the stack's components.
	 */
	@Override
	public void appendHoverText(
			ItemStack stack,
			Item.TooltipContext context,
			TooltipDisplay display,
			Consumer<Component> consumer,
			TooltipFlag flag) {
		// Per-piece stats.
		consumer.accept(Component.translatable("item.fendelio.rift_armor.stats",
				getArmorPoints(),
				format(TOUGHNESS),
				ENCHANTMENT_VALUE)
				.withStyle(ChatFormatting.GOLD));

		// Set bonus hint.
		consumer.accept(Component.translatable("item.fendelio.rift_armor.set")
				.withStyle(ChatFormatting.AQUA));
		consumer.accept(Component.translatable("item.fendelio.rift_armor.full_set")
				.withStyle(ChatFormatting.LIGHT_PURPLE));

		// Active ability hint: duration and cooldown in seconds.
		consumer.accept(Component.translatable("item.fendelio.rift_armor.burst",
				RiftBurstAbility.DURATION_TICKS / 20, RiftBurstAbility.COOLDOWN_TICKS / 20)
				.withStyle(ChatFormatting.DARK_PURPLE));

		// The extra line appears only with advanced tooltips enabled.
		if (flag.isAdvanced()) {
			consumer.accept(Component.translatable("item.fendelio.rift_armor.advanced")
					.withStyle(ChatFormatting.DARK_GRAY));
		}
	}

	/** Formats a stat value, dropping the decimal for whole values. */
	private static String format(float value) {
		// Values within 0.05 of a whole number print without decimals, e.g. 4.98 gives "5" and 5.4
		// gives "5.4".
		int rounded = Math.round(value);
		return Math.abs(value - rounded) < 0.05F
				? Integer.toString(rounded)
				: String.format(Locale.ROOT, "%.1f", value);
	}
}
