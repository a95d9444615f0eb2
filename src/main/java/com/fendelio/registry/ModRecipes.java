/*
 * Keeps two DeferredRegisters under the fendelio namespace, one for recipe serializers and one for
 * recipe types, and adds one EnchantBookRecipe entry to each. register attaches both to the given
 * bus. If only one is attached, the recipe ends up with a serializer and no type, or a type and no
 * serializer.
 */
package com.fendelio.registry;

import com.fendelio.content.EnchantBookRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** FENDELIO custom recipe serializers and types. */
public final class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fendelio");
    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "fendelio");

    /**
     * Serializer and type share the id "enchant_book", so recipe data naming
     * fendelio:enchant_book reaches this serializer.
     */
    public static final RegistryObject<RecipeSerializer<EnchantBookRecipe>> ENCHANT_BOOK_SERIALIZER =
            SERIALIZERS.register("enchant_book", EnchantBookRecipe.Serializer::new);

    /**
     * RecipeType.simple is given the same id as the registry name, so the type's string form
     * matches its key fendelio:enchant_book.
     */
    public static final RegistryObject<RecipeType<EnchantBookRecipe>> ENCHANT_BOOK_TYPE =
            TYPES.register("enchant_book", () -> RecipeType.simple(new ResourceLocation("fendelio", "enchant_book")));

    private ModRecipes() {}

    /**
     * Both registers need this bus; skipping either call leaves its RegistryObject empty.
     */
    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
        TYPES.register(bus);
    }
}
