/*
 * Registers five enchantments through one DeferredRegister, three for the weapon category and two
 * for the bow category. Each one passes isSaber or isBow to EchoEnchantment, along with its slots
 * and five numbers. The suppliers run only after register has attached the DeferredRegister to the
 * mod bus. Until then, every RegistryObject here is empty.
 */
package com.fendelio.registry;

import com.fendelio.content.EchoEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * FENDELIO enchantments: three for the Echo Saber and two for the Echo Wave
 * Bow, each only applicable to its own item.
 */
public final class ModEnchantments {
    /**
     * Entries are created lazily under the "fendelio" namespace, so ids resolve as
     * fendelio:dash_reach and so on.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "fendelio");

    /**
     * Matches the exact item rather than a tag. It resolves ECHO_SABER each time it is called, so
     * it must only run after items have been registered.
     */
    private static boolean isSaber(ItemStack stack) {
        return stack.m_150930_((Item) ModItems.ECHO_SABER.get());
    }

    /**
     * Same check as isSaber, but against the Echo Wave Bow.
     */
    private static boolean isBow(ItemStack stack) {
        return stack.m_150930_((Item) ModItems.ECHO_WAVE_BOW.get());
    }

    // ── Saber enchantments ──────────────────────────────────────────────────
    public static final RegistryObject<Enchantment> DASH_REACH = ENCHANTMENTS.register("dash_reach",
            () -> new EchoEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND}, 3, 5, 12, 25, 12, ModEnchantments::isSaber));
    /**
     * Its supplier is not run when this class loads; the EchoEnchantment object is created only
     * when the register fires.
     */
    public static final RegistryObject<Enchantment> NOVA_POWER = ENCHANTMENTS.register("nova_power",
            () -> new EchoEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND}, 5, 10, 10, 40, 10, ModEnchantments::isSaber));
    /**
     * The only UNCOMMON entry. It still lists only MAINHAND and uses the isSaber predicate.
     */
    public static final RegistryObject<Enchantment> RESONANCE_STABILIZER = ENCHANTMENTS.register("resonance_stabilizer",
            () -> new EchoEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND}, 3, 8, 8, 30, 8, ModEnchantments::isSaber));

    // Bow enchantments; only valid on the Echo Wave Bow, in either hand.
    public static final RegistryObject<Enchantment> OVERLIMIT = ENCHANTMENTS.register("overlimit",
            () -> new EchoEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}, 5, 15, 9, 45, 9, ModEnchantments::isBow));
    /**
     * The only VERY_RARE entry. Like OVERLIMIT, it lists both hand slots, so the bow counts in
     * either hand.
     */
    public static final RegistryObject<Enchantment> TRUE_SONIC_BOOM = ENCHANTMENTS.register("true_sonic_boom",
            () -> new EchoEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}, 2, 20, 20, 60, 20, ModEnchantments::isBow));

    private ModEnchantments() {}

    /**
     * Without this call none of the five enchantments exist, and calling get() on any field above
     * fails.
     */
    public static void register(IEventBus modBus) {
        ENCHANTMENTS.register(modBus);
    }
}
