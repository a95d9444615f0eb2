/*
 * Holds two shared food property constants for raw and cooked void meat. Cooking raises nutrition
 * from 3 to 8 and the saturation modifier from 0.3 to 0.8.
 */
package com.fendelio.content;

import net.minecraft.world.food.FoodProperties;

/**
 * 虚噬妖兽肉的食物属性。
 */
public final class ModFoods {
    /** 虚噬妖肉：低营养·低饱和。 */
    public static final FoodProperties VOID_MEAT = new FoodProperties.Builder()
            .nutrition(3)
            .saturationModifier(0.3F)
            .build();

    /** 熟虚噬妖肉：中等营养与饱和。 */
    public static final FoodProperties COOKED_VOID_MEAT = new FoodProperties.Builder()
            .nutrition(8)
            .saturationModifier(0.8F)
            .build();

    private ModFoods() {
    }
}
