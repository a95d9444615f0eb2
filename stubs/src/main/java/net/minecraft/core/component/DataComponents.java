// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<Component> ITEM_NAME = register("item_name");
    public static final DataComponentType<ItemLore> LORE = register("lore");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");
    public static final DataComponentType<FoodProperties> FOOD = register("food");
    public static final DataComponentType<Weapon> WEAPON = register("weapon");
    public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable");
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");
    public static final DataComponentType<Repairable> REPAIRABLE = register("repairable");
    public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = register("tooltip_display");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
    public static final DataComponentType<TypedEntityData<EntityType<?>>> ENTITY_DATA = register("entity_data");

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name) {
        // Registers a bare type with no codecs. The game's DataComponents.register takes a builder
        // that supplies the persistent and network codecs, and the game defines many more
        // components than this subset.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), new DataComponentType<T>());
    }
}
