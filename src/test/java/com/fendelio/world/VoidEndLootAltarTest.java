/*
 * Checks the mod's Void End and frozen altar content in a GameWorld built at the start of every
 * test. It covers sapling placement and its shipped tree feature, burn times for the void end wood
 * tag, creative tab layout and potion stacks, eating both meats, loot pools injected into three
 * vanilla tables, and the altar advancement criterion. Registry values come from the Mod* holders
 * and data files from Resources and Loader. Time moves only through w.tick. The fixed counts and
 * tab slots tie the tests to the current registry and data contents.
 */
package com.fendelio.world;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.FrozenAltarTrigger;
import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModCreativeTabs;
import com.fendelio.registry.ModItems;
import com.fendelio.registry.ModPotions;
import com.fendelio.registry.ModTags;
import java.util.List;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import org.junit.jupiter.api.Test;
import standin.GameWorld;
import standin.Loader;
import standin.Resources;

class VoidEndLootAltarTest {
    static Identifier id(String s) {
        return Identifier.parse(s);
    }

    /**
     * Placement is refused with no end stone below the target, and succeeds once end stone sits
     * one block under it. The tree's configured feature key must also be among the JSON files
     * listed under data worldgen/configured_feature.
     */
    @Test
    void saplingStandsOnlyOnEndStoneAndGrowsTheShippedTree() {
        GameWorld w = new GameWorld();
        BlockItem item = ModItems.VOID_END_SAPLING.get();
        ItemStack saplings = new ItemStack(item, 2);
        assertFalse(item.placeAt(w.level, w.player, new BlockPos(2, 64, 2), saplings)); // on stone
        w.level.setBlock(new BlockPos(3, 63, 3), Blocks.END_STONE.defaultBlockState(), 3);
        assertTrue(item.placeAt(w.level, w.player, new BlockPos(3, 64, 3), saplings));
        assertSame(ModBlocks.VOID_END_SAPLING.get(), w.level.getBlockState(new BlockPos(3, 64, 3)).getBlock());
        // Two saplings minus the one successful placement; the refused placement consumed none.
        assertEquals(1, saplings.getCount());
        Identifier tree = ModBlocks.VOID_END_SAPLING.get().getTreeGrower().tree().orElseThrow().identifier();
        assertEquals(id("fendelio:void_end_tree"), tree);
        assertTrue(Resources.listJson("data", "worldgen/configured_feature").containsKey(tree));
    }

    /**
     * Every ModItems entry carrying the VOID_END_WOOD tag must report 0 smelting burn time, and
     * exactly 8 must carry it. Coal still gives 1600, so the zero is limited to tagged items.
     */
    @Test
    void voidEndWoodBurnsZeroWhileOtherFuelKeepsItsTime() {
        new GameWorld();
        ItemStack log = new ItemStack(ModItems.VOID_END_LOG.get());
        assertEquals(300, log.getItem().getBurnTime(log, RecipeType.SMELTING, FuelValues.vanillaBurnTimes()));
        int tagged = 0;
        for (Holder<Item> h : ModItems.ITEMS.getEntries()) {
            ItemStack stack = new ItemStack(h.value());
            if (stack.is(ModTags.Items.VOID_END_WOOD)) {
                tagged++;
                assertEquals(0, stack.getBurnTime(RecipeType.SMELTING), stack.toString());
            }
        }
        assertEquals(8, tagged);
        assertEquals(1600, new ItemStack(Items.COAL).getBurnTime(RecipeType.SMELTING));
    }

    @Test
    void creativeTabOrderPotionsAndTitle() {
        new GameWorld();
        // Copied into a list so slots can be read by index: 0 is the saber, 46 the rift, and 47 to
        // 51 five potion stacks.
        List<ItemStack> tab = List.copyOf(ModCreativeTabs.MAIN.get().getDisplayItems());
        assertEquals("Echoing Blade", ModCreativeTabs.MAIN.get().getDisplayName().getString());
        assertSame(ModItems.ECHO_SABER.get(), tab.get(0).getItem());
        assertSame(ModItems.RIFT.get(), tab.get(46).getItem());
        // The two lists pair by index: slots 47 to 49 are plain potions of rift shield, long rift
        // shield and rift burst, then 50 is splash and 51 lingering rift burst.
        List<Item> bases = List.of(Items.POTION, Items.POTION, Items.POTION, Items.SPLASH_POTION, Items.LINGERING_POTION);
        List<Holder<Potion>> potions = List.of(ModPotions.RIFT_SHIELD, ModPotions.LONG_RIFT_SHIELD,
                ModPotions.RIFT_BURST, ModPotions.RIFT_BURST, ModPotions.RIFT_BURST);
        for (int i = 0; i < 5; i++) {
            ItemStack stack = tab.get(47 + i);
            assertSame(bases.get(i), stack.getItem());
            assertTrue(stack.get(DataComponents.POTION_CONTENTS).is(potions.get(i)), stack.toString());
        }
    }

    @Test
    void voidMeatIsEatenWithItsFoodValues() {
        GameWorld w = new GameWorld();
        // Each row is nutrition, then saturation modifier. The expected saturation is nutrition *
        // modifier * 2, for example 3 * 0.3 * 2 = 1.8, checked within 1e-4 for float error.
        float[][] expected = {{3, 0.3F}, {8, 0.8F}};
        List<Item> meats = List.of(ModItems.VOID_MEAT.get(), ModItems.COOKED_VOID_MEAT.get());
        for (int i = 0; i < 2; i++) {
            ItemStack stack = new ItemStack(meats.get(i), 2);
            FoodProperties food = stack.get(DataComponents.FOOD);
            assertEquals(expected[i][0], food.nutrition());
            assertEquals(expected[i][0] * expected[i][1] * 2, food.saturation(), 1e-4);
            // The stack must be in the main hand for use to start eating. After 32 ticks, the
            // default eating time, one of the two items is gone.
            w.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            stack.use(w.level, w.player, InteractionHand.MAIN_HAND);
            w.tick(32);
            assertEquals(1, stack.getCount());
        }
    }

    @Test
    void lootTablesGetOneRollPoolsReferencingShippedInjectTables() {
        new GameWorld();
        // Each row is a vanilla table id followed by the inject names expected in pool order, so
        // the ancient city needs 2 pools and the others 1.
        String[][] cases = {{"minecraft:entities/warden", "warden_echo_charm"},
                {"minecraft:chests/ancient_city", "ancient_city_echo_template", "ominous_vault_true_sonic_boom"},
                {"minecraft:chests/ancient_city_ice_box", "ice_box_cryo_template"}};
        for (String[] c : cases) {
            List<LootPool> pools = Loader.lootTable(id(c[0])).getPools();
            assertEquals(c.length - 1, pools.size(), c[0]);
            for (int i = 1; i < c.length; i++) {
                LootPool pool = pools.get(i - 1);
                // Each injected pool rolls exactly once. Its first entry must be a nested
                // reference to fendelio:inject/<name>, and that table must itself load with pools.
                assertEquals(ConstantValue.exactly(1.0F), pool.getRolls());
                Identifier ref = ((NestedLootTable) pool.getEntries().get(0)).getReference().identifier();
                assertEquals(id("fendelio:inject/" + c[i]), ref);
                assertFalse(Loader.lootTable(ref).getPools().isEmpty(), ref + " ships");
            }
        }
        // simple_dungeon is in none of the cases and must load with no pools.
        assertTrue(Loader.lootTable(id("minecraft:chests/simple_dungeon")).getPools().isEmpty());
    }

    /**
     * The test expects the criterion only when the player is inside a frozen altar start on a
     * 20-tick beat. At 20 the player is outside the first box, at 39 inside the second but off the
     * beat, and at 40 both hold. Only the criterion is checked, not the whole advancement.
     */
    @Test
    void frozenAltarAwardsItsCriterionInsideOnTheTwentyTickBeat() {
        GameWorld w = new GameWorld();
        AdvancementHolder adv = w.server.getAdvancements().get(FrozenAltarTrigger.ADVANCEMENT_ID);
        w.level.structureManager().addStart(FrozenAltarTrigger.FROZEN_ALTAR, new BoundingBox(10, 60, 10, 14, 70, 14));
        w.tick(20); // game time 20, but outside
        assertFalse(w.player.getAdvancements().getOrStartProgress(adv).isDone());
        w.level.structureManager().addStart(FrozenAltarTrigger.FROZEN_ALTAR, new BoundingBox(-2, 60, -2, 2, 70, 2));
        w.tick(19); // inside, off the beat
        assertFalse(w.player.getAdvancements().getOrStartProgress(adv).isDone());
        w.tick(); // game time 40
        assertTrue(w.player.getAdvancements().getOrStartProgress(adv).getCriterion(FrozenAltarTrigger.CRITERION).isDone());
    }
}
