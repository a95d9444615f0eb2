/*
 * Defines two tool tiers whose numbers are identical and which differ only in their repair
 * ingredient. Each ingredient comes from its own item tag in the fendelio namespace. The fields
 * are static and are set up in the order they are declared, so each tag exists before the
 * ingredient built from it.
 */
package com.fendelio.content;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Custom tool tiers for FENDELIO (mining 9.0, attack 4.0). Repair is keyed to
 * item tags, so repair materials are defined by data.
 */
public final class ModTiers {
    /**
     * Tag id fendelio:repair_materials. Which items repair the RIFT tier comes from this tag's
     * data, not from code.
     */
    public static final TagKey<Item> SABER_REPAIR = TagKey.m_203882_(
            Registries.f_256913_, new ResourceLocation("fendelio", "repair_materials"));

    public static final TagKey<Item> CRYO_REPAIR = TagKey.m_203882_(
            Registries.f_256913_, new ResourceLocation("fendelio", "cryo_sword_repair_materials"));

    /**
     * Built once when the class loads and returned by every repair-ingredient call below. These
     * two lines must stay below the tag fields, or the tags would still be null when they are read
     * here.
     */
    private static final Ingredient SABER_REPAIR_INGREDIENT = Ingredient.m_204132_(SABER_REPAIR);
    private static final Ingredient CRYO_REPAIR_INGREDIENT = Ingredient.m_204132_(CRYO_REPAIR);

    /**
     * RIFT and CRYO each spell out their own numbers, so a change made here does not reach CRYO.
     */
    public static final Tier RIFT = new Tier() {
        @Override public int m_6609_() { return 2431; }
        @Override public float m_6624_() { return 9.0F; }
        @Override public float m_6631_() { return 4.0F; }
        @Override public int m_6604_() { return 4; }
        @Override public int m_6601_() { return 20; }
        @Override public Ingredient m_6282_() { return SABER_REPAIR_INGREDIENT; }
    };

    /**
     * Returns the same values as RIFT except for the repair ingredient, which reads the
     * cryo_sword_repair_materials tag.
     */
    public static final Tier CRYO = new Tier() {
        @Override public int m_6609_() { return 2431; }
        @Override public float m_6624_() { return 9.0F; }
        @Override public float m_6631_() { return 4.0F; }
        @Override public int m_6604_() { return 4; }
        @Override public int m_6601_() { return 20; }
        @Override public Ingredient m_6282_() { return CRYO_REPAIR_INGREDIENT; }
    };

    private ModTiers() {}
}
