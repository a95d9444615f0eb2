/*
 * Builds a GameWorld, which loads the mod, then checks that every holder in its six deferred
 * registers is bound and that the item and main creative tab counts match. A closing 20-tick run
 * shows the loaded world can tick.
 */
package com.fendelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModCreativeTabs;
import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;
import com.fendelio.registry.ModPotions;

/** The mod loads through the stand-in loader and every registry entry is bound. */
class ModLoadTest {

    @Test
    void everyHolderIsBoundAndTheTabListsItsEntries() {
        GameWorld world = new GameWorld();
        for (DeferredRegister<?> register : List.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModEntities.ENTITIES,
                ModEffects.EFFECTS, ModPotions.POTIONS, ModCreativeTabs.TABS)) {
            // The holder id is the failure message, so a broken entry is named in the report.
            register.getEntries().forEach(holder -> assertTrue(holder.isBound(), holder.getId().toString()));
        }
        // Ties to the tab count below: 48 items minus the cryo icicle is 47, and five potion
        // bottles make 52.
        assertEquals(48, ModItems.ITEMS.getEntries().size());

        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Every item but the cryo icicle, then the five potion bottles.
        assertEquals(52, tab.getDisplayItems().size());
        world.tick(20);
    }
}
