package com.fendelio.content;

import com.fendelio.registry.ModItems;
import com.fendelio.registry.ModPotions;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

/** Brewing mixes for the rift potions. */
public final class ModBrewing {

    private ModBrewing() {
    }

    /**
     * Listens on the game bus. Each mix is base potion + ingredient -> result.
     */
    public static void onRegisterBrewingRecipes(RegisterBrewingRecipesEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();
        // Awkward + rift shard gives Rift Shield; redstone then doubles its duration.
        builder.addMix(Potions.AWKWARD, ModItems.RIFT_SHARD.get(), ModPotions.RIFT_SHIELD);
        builder.addMix(ModPotions.RIFT_SHIELD, Items.REDSTONE, ModPotions.LONG_RIFT_SHIELD);
        // Rift Burst has no long variant.
        builder.addMix(Potions.AWKWARD, ModItems.VOID_ESSENCE.get(), ModPotions.RIFT_BURST);
    }
}
