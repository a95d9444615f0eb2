/*
 * Enchantment whose max level, cost bounds and applicable items all come from constructor
 * arguments.
 */
package com.fendelio.content;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Generic custom enchantment with a configurable max level, linear min/max cost curves and an item filter
 * that decides which stacks it can be applied to.
 */
public class EchoEnchantment extends Enchantment {

    private final int maxLevel;
    private final int minBaseCost;
    private final int minCostPerLevel;
    private final int maxBaseCost;
    private final int maxCostPerLevel;
    private final Predicate<ItemStack> targetItems;

    public EchoEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots,
                           int maxLevel, int minBaseCost, int minCostPerLevel, int maxBaseCost, int maxCostPerLevel,
                           Predicate<ItemStack> targetItems) {
        super(rarity, category, slots);
        this.maxLevel = maxLevel;
        this.minBaseCost = minBaseCost;
        this.minCostPerLevel = minCostPerLevel;
        this.maxBaseCost = maxBaseCost;
        this.maxCostPerLevel = maxCostPerLevel;
        this.targetItems = targetItems;
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }

    @Override
    public int m_6183_(int level) {
        // Linear cost: level 1 costs the base and each level above adds the step, so base 10 with
        // step 5 gives level 3 a minimum of 20. Math.max holds level 0 or below at the base.
        return minBaseCost + Math.max(0, level - 1) * minCostPerLevel;
    }

    @Override
    public int m_6175_(int level) {
        // Same curve, using the max parameters.
        return maxBaseCost + Math.max(0, level - 1) * maxCostPerLevel;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Applicability rests on the supplied predicate alone; the category passed to super is not
        // consulted here.
        return targetItems.test(stack);
    }
}
