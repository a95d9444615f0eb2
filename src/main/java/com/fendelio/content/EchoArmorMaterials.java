/*
 * Supplies two armor materials built from fixed values through a private ArmorMaterial
 * implementation. Each material holds a durability base, a per-slot defense array, an enchantment
 * value, toughness, knockback resistance and a repair Ingredient built from an item tag.
 * Durability is the base times a fixed factor for each slot.
 */
package com.fendelio.content;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials for the echo armor sets. Defense arrays are indexed helmet, chestplate, leggings, boots.
 */
public final class EchoArmorMaterials {

    private EchoArmorMaterials() {}

    /** Repair tags (data JSON). */
    public static final TagKey<Item> RIFT_REPAIR =
            TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("fendelio", "rift_armor_repair_materials"));
    /** Crown repair tag (data JSON). */
    public static final TagKey<Item> CROWN_REPAIR =
            TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("fendelio", "crown_repair_materials"));

    /**
     * These arrays and the repair tags must stay declared above RIFT and SCULK_RIFT_CROWN: static
     * fields initialise in source order, so moving them below would pass null into the Material
     * constructor.
     */
    private static final int[] RIFT_DEFENSE = {5, 10, 8, 5};
    /**
     * Only the helmet slot defends; indices 1 to 3 read 0.
     */
    private static final int[] CROWN_DEFENSE = {3, 0, 0, 0};

    /** Rift set: armor [5,10,8,5], toughness 5, knockback resistance 0.2, durability mult 45. */
    public static final ArmorMaterial RIFT = new Material(
            "fendelio:rift", 45, RIFT_DEFENSE, 20, 5.0F, 0.2F,
            RIFT_REPAIR);

    /**
     * Sculk Rift Crown: helmet armor 3 only, toughness 2, durability mult 37.
     */
    public static final ArmorMaterial SCULK_RIFT_CROWN = new Material(
            "fendelio:sculk_rift_crown", 37, CROWN_DEFENSE, 20, 2.0F, 0.0F,
            CROWN_REPAIR);

    /** Armor material backed by fixed values. */
    private static final class Material implements ArmorMaterial {
        private final String name;
        private final int durabilityBase;
        private final int[] defense;
        private final int enchantmentValue;
        private final float toughness;
        private final float knockbackResistance;
        private final Ingredient repair;

        private Material(String name, int durabilityBase, int[] defense, int enchantmentValue,
                         float toughness, float knockbackResistance, TagKey<Item> repairTag) {
            this.name = name;
            this.durabilityBase = durabilityBase;
            this.defense = defense;
            this.enchantmentValue = enchantmentValue;
            this.toughness = toughness;
            this.knockbackResistance = knockbackResistance;
            // Built once, at construction, from the tag key.
            this.repair = Ingredient.m_204132_(repairTag);
        }

        @Override
        public int m_266425_(ArmorItem.Type type) {
            // Durability is base × slot factor: a rift chestplate gets 45 × 16 = 720 and a crown
            // helmet 37 × 11 = 407.
            int factor = switch (type) {
                case BOOTS -> 13;
                case LEGGINGS -> 15;
                case CHESTPLATE -> 16;
                case HELMET -> 11;
            };
            return durabilityBase * factor;
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            // Maps each type to its array index, so rift leggings read RIFT_DEFENSE[2] = 8 and a
            // crown chestplate reads 0.
            return defense[switch (type) {
                case HELMET -> 0;
                case CHESTPLATE -> 1;
                case LEGGINGS -> 2;
                case BOOTS -> 3;
            }];
        }

        @Override
        public int m_6646_() {
            return enchantmentValue;
        }

        @Override
        public SoundEvent m_7344_() {
            // Both materials share this equip sound; it is not a constructor argument.
            return SoundEvents.f_11679_;
        }

        @Override
        public Ingredient m_6230_() {
            return repair;
        }

        @Override
        public String m_6082_() {
            return name;
        }

        @Override
        public float m_6651_() {
            return toughness;
        }

        @Override
        public float m_6649_() {
            return knockbackResistance;
        }
    }
}
