// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.FuelValues;

public class Item implements ItemLike {
    /** Block -> its block item (filled by BlockItem). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    public static final int DEFAULT_MAX_STACK_SIZE = 64;

    private final DataComponentMap components;
    private final ResourceKey<Item> id;
    private final String descriptionId;

    public Item(Properties properties) {
        if (properties.id == null) {
            throw new NullPointerException("Item id not set");
        }
        this.id = properties.id;
        this.descriptionId = properties.effectiveDescriptionId();
        DataComponentMap.Builder builder = DataComponentMap.builder();
        properties.components.forEach((type, value) -> put(builder, type, value));
        this.components = builder.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void put(DataComponentMap.Builder builder, DataComponentType<T> type, Object value) {
        builder.set(type, (T) value);
    }

    public DataComponentMap components() {
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public Component getName(ItemStack stack) {
        // This stub reads ITEM_NAME from the item's own components and ignores the stack argument,
        // so a name set on a single stack never shows; the game reads the stack's components.
        return components.getOrDefault(DataComponents.ITEM_NAME, Component.translatable(descriptionId));
    }

    // --- behaviour hooks the game calls ---

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // This stub starts eating whenever FOOD is present. The game keys this on the consumable
        // component, which its food property also sets.
        if (stack.has(DataComponents.FOOD)) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Here eating only shrinks the stack, and no nutrition or saturation reaches the eater. In
        // the game, consuming food also feeds the player.
        if (stack.has(DataComponents.FOOD)) {
            stack.consume(1, entity);
        }
        return stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return stack.has(DataComponents.FOOD) ? 32 : 0;
    }

    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return stack.has(DataComponents.FOOD) ? ItemUseAnimation.EAT : ItemUseAnimation.NONE;
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        return false;
    }

    /** A melee hit landed with this item: the weapon loses its per-attack durability. */
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Weapon weapon = stack.get(DataComponents.WEAPON);
        if (weapon != null && weapon.itemDamagePerAttack() > 0) {
            stack.hurtAndBreak(weapon.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
        }
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        return 0.0F;
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
    }

    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    /** NeoForge: base burn time before FurnaceFuelBurnTimeEvent. */
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType, FuelValues fuelValues) {
        return fuelValues.burnDuration(stack);
    }

    @Override
    public String toString() {
        Identifier key = BuiltInRegistries.ITEM.getKey(this);
        return key != null ? key.toString() : id.identifier().toString();
    }

    /** What a tooltip may read: the level, when there is one. */
    public interface TooltipContext {
        TooltipContext EMPTY = () -> null;

        Level level();

        static TooltipContext of(Level level) {
            return () -> level;
        }
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private ResourceKey<Item> id;
        private boolean blockPrefix;

        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, DEFAULT_MAX_STACK_SIZE);
            components.put(DataComponents.LORE, ItemLore.EMPTY);
            components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            components.put(DataComponents.RARITY, Rarity.COMMON);
            components.put(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
            components.put(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
        }

        public Properties setId(ResourceKey<Item> key) {
            this.id = key;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            if (value == null) {
                components.remove(type);
            } else {
                components.put(type, value);
            }
            return this;
        }

        public Properties stacksTo(int max) {
            return component(DataComponents.MAX_STACK_SIZE, max);
        }

        public Properties durability(int max) {
            component(DataComponents.MAX_DAMAGE, max);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties food(FoodProperties food) {
            return component(DataComponents.FOOD, food);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public Properties enchantable(int value) {
            return component(DataComponents.ENCHANTABLE, new Enchantable(value));
        }

        public Properties repairable(TagKey<Item> items) {
            return component(DataComponents.REPAIRABLE, new Repairable(items, null));
        }

        public Properties repairable(Item item) {
            return component(DataComponents.REPAIRABLE, new Repairable(null, item));
        }

        /** Sword: durability, repair, enchantability, attack damage (+ material bonus) and speed modifiers, 1 durability per hit. */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Unlike the game, this sword gets no tool component, so no block-mining rules, such
            // as the faster cobweb breaking, come with it.
            durability(material.durability());
            repairable(material.repairItems());
            enchantable(material.enchantmentValue());
            component(DataComponents.WEAPON, new Weapon(1));
            return attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
                            attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID,
                            attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build());
        }

        /** Armor piece: durability by type, the material's attributes, enchantability, equippable slot, repair. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            durability(type.getDurability(material.durability()));
            attributes(material.createAttributes(type));
            enchantable(material.enchantmentValue());
            component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), material.equipSound(), Optional.of(material.assetId())));
            return repairable(material.repairIngredient());
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockPrefix = true;
            return this;
        }

        String effectiveDescriptionId() {
            Identifier key = id.identifier();
            return (blockPrefix ? "block." : "item.") + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
    }
}
