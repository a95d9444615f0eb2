/*
 * Builds one creative mode tab, fendelio:main, with the Echo Saber as its icon and the mod's items
 * listed in fixed groups, from weapons to potions. The display callback resolves every item holder
 * when the tab's contents are built, so the item registry must already be filled by then. The
 * potion helper turns a potion holder into a drinkable, splash or lingering stack. The tab only
 * exists once register has attached TABS to the mod bus.
 */
package com.fendelio.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {

    /**
     * Kept as its own register, separate from the block and item ones, and attached through
     * register at the end of this class.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "fendelio");

    private ModCreativeTabs() {}

    /**
     * The icon is a supplier, so the saber holder is resolved only when the icon is first needed
     * rather than when this field is initialised. withTabsBefore places this tab after the vanilla
     * combat tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.fendelio.main"))
                    .icon(() -> new ItemStack(ModItems.ECHO_SABER.get()))
                    .displayItems((params, output) -> {
                        // Weapons
                        output.accept(ModItems.ECHO_SABER.get());
                        // Items appear in the tab in the order they are accepted, so moving a line
                        // within this callback reorders the tab.
                        output.accept(ModItems.ECHO_WAVE_BOW.get());

                        // Armor, trinkets & the Sculk rift crown
                        output.accept(ModItems.SCULK_RIFT_CROWN.get());
                        output.accept(ModItems.RIFT_HELMET.get());
                        output.accept(ModItems.RIFT_CHESTPLATE.get());
                        output.accept(ModItems.RIFT_LEGGINGS.get());
                        output.accept(ModItems.RIFT_BOOTS.get());
                        output.accept(ModItems.ECHO_CHARM.get());
                        output.accept(ModItems.RIFT_NECKLACE.get());

                        // Echo template
                        output.accept(ModItems.ECHO_TEMPLATE.get());

                        // Void materials
                        output.accept(ModItems.VOID_PARTICLE.get());
                        output.accept(ModItems.VOID_END_RESIDUE.get());
                        output.accept(ModItems.VOID_ESSENCE.get());
                        output.accept(ModItems.VOID_LIQUID.get());
                        output.accept(ModItems.VOID_INGOT.get());
                        output.accept(ModItems.VOID_EYE.get());
                        output.accept(ModItems.RIFT_WORM_SPAWN_EGG.get());

                        // Rift materials
                        output.accept(ModItems.RIFT_INGOT.get());

                        // Cryo
                        output.accept(ModItems.FROST_ESSENCE.get());
                        output.accept(ModItems.ICE_SPIKE.get());
                        output.accept(ModItems.CRYO_INGOT.get());
                        output.accept(ModItems.CRYO_SWORD_BLANK.get());
                        output.accept(ModItems.CRYO_SHEATH.get());
                        output.accept(ModItems.CRYO_FROST_SWORD.get());
                        output.accept(ModItems.CRYO_UPGRADE_TEMPLATE.get());
                        output.accept(ModItems.AGGLOMERATED_AMETHYST.get());

                        // Shards & ores
                        output.accept(ModItems.RIFT_SHARD.get());
                        // The ore entries use the ModItems holders with an _ITEM suffix rather
                        // than the block holders in ModBlocks.
                        output.accept(ModItems.RIFT_ORE_ITEM.get());
                        output.accept(ModItems.DEEPSLATE_RIFT_ORE_ITEM.get());
                        output.accept(ModItems.UNSTABLE_RIFT_ORE_ITEM.get());
                        output.accept(ModItems.UNSTABLE_DEEPSLATE_RIFT_ORE_ITEM.get());

                        // Void End wood
                        output.accept(ModItems.VOID_END_LOG.get());
                        output.accept(ModItems.VOID_END_PLANKS.get());
                        output.accept(ModItems.VOID_END_STAIRS.get());
                        output.accept(ModItems.VOID_END_SLAB.get());
                        output.accept(ModItems.VOID_END_FENCE.get());
                        output.accept(ModItems.VOID_END_FENCE_GATE.get());
                        output.accept(ModItems.VOID_END_DOOR.get());
                        output.accept(ModItems.VOID_END_SAPLING.get());
                        output.accept(ModItems.VOID_END_LEAVES.get());

                        // Mob drops + spawn eggs
                        output.accept(ModItems.VOID_HIDE.get());
                        output.accept(ModItems.VOID_MEAT.get());
                        output.accept(ModItems.COOKED_VOID_MEAT.get());
                        output.accept(ModItems.VOID_SHADE_SPAWN_EGG.get());
                        output.accept(ModItems.ICE_GOLEM_SPAWN_EGG.get());

                        // Rift blocks
                        output.accept(ModItems.RIFT_BLOCK_ITEM.get());
                        output.accept(ModItems.RIFT.get());

                        // Rift potions
                        output.accept(potion(Items.POTION, ModPotions.RIFT_SHIELD));
                        // Each potion entry is a vanilla bottle item stamped with a mod potion
                        // rather than a mod item. RIFT_BURST yields three distinct stacks on
                        // drinkable, splash and lingering bases, while both shield potions are
                        // offered only as drinkable bottles.
                        output.accept(potion(Items.POTION, ModPotions.LONG_RIFT_SHIELD));
                        output.accept(potion(Items.POTION, ModPotions.RIFT_BURST));
                        output.accept(potion(Items.SPLASH_POTION, ModPotions.RIFT_BURST));
                        output.accept(potion(Items.LINGERING_POTION, ModPotions.RIFT_BURST));
                    })
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .build());

    /** A stack of the given base item carrying the given potion's contents. */
    private static ItemStack potion(Item base, Holder<Potion> potion) {
        // A new stack of the base item with a count of one.
        ItemStack stack = new ItemStack(base);
        // The POTION_CONTENTS component is what ties the bottle to the mod potion. Without it the
        // stack carries none of the potion's effects.
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    public static void register(IEventBus modBus) {
        // Attaches TABS to the mod bus so the tab is registered alongside the other registries.
        TABS.register(modBus);
    }
}
