package com.fendelio.content;

import com.fendelio.compat.AccessorySupport;
import com.fendelio.registry.ModItems;

import java.util.List;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * The Sculk Rift Crown: a helmet-slot armor piece that can also be worn in an accessory slot
 * (see {@link com.fendelio.compat.AccessorySupport}).
 */
public class SculkRiftCrownItem extends Item {
    /** Attack bonus shown in the tooltip. */
    public static final int ATTACK_BONUS = 5;
    /** Armor points granted by the Crown (see {@link #MATERIAL}). */
    public static final int ARMOR_POINTS = 3;
    /** Armor toughness granted by the Crown (see {@link #MATERIAL}). */
    public static final float TOUGHNESS = 2f;

    /** Crown equipment asset key. */
    public static final ResourceKey<EquipmentAsset> EQUIPMENT_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("fendelio", "sculk_rift_crown")
    );
    /** Crown armor durability base (passed into {@link #MATERIAL}). */
    public static final int DURABILITY_BASE = 37;
    /** Crown enchantability (passed into {@link #MATERIAL}). */
    public static final int ENCHANTMENT_VALUE = 20;
    /** Repair material tag of the Crown. */
    public static final TagKey<Item> REPAIR_MATERIALS = TagKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("fendelio", "crown_repair_materials")
    );

    /** Armor material of the Crown. */
    public static final ArmorMaterial MATERIAL = new ArmorMaterial(
            DURABILITY_BASE,
            Map.of(ArmorType.HELMET, ARMOR_POINTS),
            ENCHANTMENT_VALUE,
            ArmorMaterials.NETHERITE.equipSound(),
            TOUGHNESS,
            0f,
            REPAIR_MATERIALS,
            EQUIPMENT_ASSET
    );

    /**
     * Armor values come only from the properties. Use createProperties, which applies MATERIAL to
     * the helmet slot.
     */
    public SculkRiftCrownItem(Properties properties) {
        super(properties);
    }

    /**
     * MATERIAL defines defense only for HELMET and has zero knockback resistance. The lore lines
     * are translation keys and need language entries.
     */
    public static Properties createProperties(ResourceKey<Item> key) {
        return new Properties()
                .setId(key)
                .humanoidArmor(MATERIAL, ArmorType.HELMET)
                .rarity(Rarity.EPIC)
                .component(
                        DataComponents.LORE,
                        new ItemLore(List.of(
                                Component.translatable("item.fendelio.sculk_rift_crown.lore.1").withStyle(ChatFormatting.DARK_AQUA),
                                Component.translatable("item.fendelio.sculk_rift_crown.lore.2").withStyle(ChatFormatting.DARK_AQUA)
                        ))
                );
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag flag
    ) {
        // ATTACK_BONUS is only a translation argument here. This class applies no attack change.
        tooltip.accept(Component.translatable("item.fendelio.sculk_rift_crown.bonus", ATTACK_BONUS).withStyle(ChatFormatting.GOLD));
        tooltip.accept(Component.translatable("item.fendelio.sculk_rift_crown.range").withStyle(ChatFormatting.AQUA));
        tooltip.accept(Component.translatable("item.fendelio.sculk_rift_crown.slot").withStyle(ChatFormatting.GRAY));
        // Shown only when advanced tooltips are enabled.
        if (flag.isAdvanced()) {
            tooltip.accept(Component.translatable("item.fendelio.sculk_rift_crown.advanced").withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /**
     * Whether the Crown is on the player's head or worn in an accessory slot.
     */
    public static boolean isWorn(Player player) {
        // The head slot is checked before any accessory slot. A Crown in either place counts as
        // worn.
        if (player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.SCULK_RIFT_CROWN.get())) {
            return true;
        }
        return AccessorySupport.isWorn(player, ModItems.SCULK_RIFT_CROWN.get());
    }
}
