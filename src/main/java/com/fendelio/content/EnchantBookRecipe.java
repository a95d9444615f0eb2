/*
 * Defines a shapeless crafting recipe whose result is an enchanted book carrying one configured
 * enchantment at one level. matches first compares the number of non-empty slots with the
 * ingredient count, then gives each ingredient its own matching slot through an augmenting-path
 * search in claimSlot. Both assemble paths build the book by looking the enchantment id up in the
 * registry. The nested Serializer reads recipes from JSON, and writes and reads them on the
 * network in one fixed field order.
 */
package com.fendelio.content;

import com.fendelio.registry.ModRecipes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

/**
 * Crafting recipe that outputs an enchanted book carrying a fixed (enchantment, level). The grid must hold
 * exactly one item per ingredient, each ingredient satisfied from a distinct slot.
 */
public class EnchantBookRecipe extends CustomRecipe {

    private final NonNullList<Ingredient> ingredients;
    private final ResourceLocation enchantmentId;
    /**
     * Level put on the book; JSON defaults it to 1.
     */
    private final int level;

    public EnchantBookRecipe(ResourceLocation id, CraftingBookCategory category, NonNullList<Ingredient> ingredients,
                             ResourceLocation enchantmentId, int level) {
        super(id, category);
        this.ingredients = ingredients;
        this.enchantmentId = enchantmentId;
        this.level = level;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    public boolean matches(CraftingContainer container, Level level) {
        int gridSize = container.m_6643_();
        int occupied = 0;
        for (int i = 0; i < gridSize; i++) {
            if (!container.m_8020_(i).m_41619_()) {
                occupied++;
            }
        }
        if (occupied != ingredients.size()) {
            return false; // extra or missing items never match
        }
        // Each ingredient claims a slot it matches, taking it from an earlier ingredient that can
        // move to another slot, so ingredient order does not matter where ingredients overlap.
        int[] slotOwner = new int[gridSize];
        // -1 marks a slot that no ingredient owns yet.
        Arrays.fill(slotOwner, -1);
        for (int i = 0; i < ingredients.size(); i++) {
            // A fresh visited array for each ingredient lets its search retry slots that an
            // earlier search touched.
            if (!claimSlot(container, i, slotOwner, new boolean[gridSize])) {
                return false;
            }
        }
        // Reaching here means each ingredient owns a different slot, and since the counts are
        // equal, no filled slot is left over.
        return true;
    }

    /** Gives the ingredient a free matching slot, or frees one by moving its owner on. */
    private boolean claimSlot(CraftingContainer container, int ingredient, int[] slotOwner, boolean[] visited) {
        for (int slot = 0; slot < slotOwner.length; slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (visited[slot] || stack.m_41619_() || !ingredients.get(ingredient).test(stack)) {
                continue;
            }
            // The slot is marked before recursing so the chain cannot try it again, which makes
            // the recursion end.
            visited[slot] = true;
            // A free slot is taken at once; an owned slot is taken only if its owner can move to
            // another matching slot. Example: A accepts stick or bone, B only stick, and the grid
            // holds a stick in slot 0 and a bone in slot 1. A first takes 0, then B's search moves
            // A to 1 and B gets 0.
            if (slotOwner[slot] < 0 || claimSlot(container, slotOwner[slot], slotOwner, visited)) {
                slotOwner[slot] = ingredient;
                return true;
            }
        }
        return false;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        return resultFor(registryAccess);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return resultFor(registryAccess);
    }

    private ItemStack resultFor(RegistryAccess registryAccess) {
        ItemStack book = new ItemStack(Items.f_42690_);
        // enchantmentId is looked up in the given registry access each time a result is built, not
        // when the recipe loads.
        Enchantment enchantment = registryAccess.m_175515_(Registries.f_256762_).m_7745_(enchantmentId);
        if (enchantment == null) {
            return book; // enchantment not registered — plain book rather than a crash
        }
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, level));
        return book;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid with at least as many cells as ingredients fits; three ingredients fit 2×2 but
        // not 1×2.
        return width * height >= ingredients.size();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.ENCHANT_BOOK_SERIALIZER.get();
    }

    @Override
    public boolean m_5598_() {
        return false;
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(Items.f_42690_);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return assemble(container, registryAccess);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    /** Reads the recipe from JSON and moves it over the network. */
    public static class Serializer implements RecipeSerializer<EnchantBookRecipe> {

        @Override
        public EnchantBookRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            // ingredients must be a JSON array, and each element is parsed as one Ingredient, in
            // order.
            for (JsonElement element : GsonHelper.m_13933_(json, "ingredients")) {
                ingredients.add(Ingredient.m_43917_(element));
            }
            ResourceLocation enchantmentId = new ResourceLocation(GsonHelper.m_13906_(json, "enchantment"));
            int enchantmentLevel = GsonHelper.m_13824_(json, "level", 1);
            // The category is always MISC; it is neither read from JSON nor sent over the network.
            return new EnchantBookRecipe(id, CraftingBookCategory.MISC, ingredients, enchantmentId, enchantmentLevel);
        }

        @Override
        public EnchantBookRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            int size = buffer.m_130242_();
            // The list is pre-sized with Ingredient.f_43901_ placeholders, each overwritten by
            // index.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);
            for (int i = 0; i < size; i++) {
                ingredients.set(i, Ingredient.m_43940_(buffer));
            }
            ResourceLocation enchantmentId = buffer.m_130281_();
            int enchantmentLevel = buffer.m_130242_();
            return new EnchantBookRecipe(id, CraftingBookCategory.MISC, ingredients, enchantmentId, enchantmentLevel);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, EnchantBookRecipe recipe) {
            // Writes the size, each ingredient, the enchantment id and then the level; m_8005_
            // reads these in the same order, so both must change together.
            buffer.m_130130_(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.m_43923_(buffer);
            }
            buffer.m_130085_(recipe.enchantmentId);
            buffer.m_130130_(recipe.level);
        }
    }
}
