/*
 * Sets the furnace burn time of any item tagged as void end wood to zero, so it cannot serve as
 * fuel.
 */
package com.fendelio.content;

import com.fendelio.registry.ModTags;

import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

public final class VoidEndWoodFuelGuard {

    private VoidEndWoodFuelGuard() {
    }

    public static void onFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        if (event.getItemStack().is(ModTags.Items.VOID_END_WOOD)) {
            event.setBurnTime(0);
        }
    }
}
