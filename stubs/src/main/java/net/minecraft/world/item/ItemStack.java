// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.UnaryOperator;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.FuelValues;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

/** An item, a count and its components (the item's defaults, then changes). */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, defaults(item == null ? null : item.asItem()));
    }

    public ItemStack(Holder<Item> item) {
        this(item.value());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    private static Map<DataComponentType<?>, Object> defaults(Item item) {
        Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();
        if (item != null) {
            for (DataComponentType<?> type : item.components().keySet()) {
                map.put(type, item.components().get(type));
            }
        }
        return map;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int n) {
        setCount(count + n);
    }

    public void shrink(int n) {
        grow(-n);
    }

    /** Uses up n unless the entity is a creative player. */
    public void consume(int n, LivingEntity entity) {
        if (!(entity instanceof Player player) || !player.isCreative()) {
            shrink(n);
        }
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components));
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.isInTag(tag, getItem());
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    // --- components ---

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T v = get(type);
        return v != null ? v : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        if (this == EMPTY) {
            return null;
        }
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        return this == EMPTY ? null : (T) components.remove(type);
    }

    /** Host: the component types currently on the stack. */

    // --- stacking and damage ---

    public boolean isDamageableItem() {
        return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public int getDamageValue() {
        // The game clamps the damage value between zero and the max damage. This stub only floors
        // it at zero, and setDamageValue below does the same.
        return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, damage));
    }

    /**
     * Wears the stack by amount (not for creative players or on the client); at max damage it
     * breaks: one is used up and the break sound plays.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike the game, no enchantment such as Unbreaking lowers the amount here, and a break
        // always plays this one fixed sound.
        if (!isDamageableItem() || amount <= 0 || entity.level().isClientSide()) {
            return;
        }
        if (entity instanceof Player player && player.isCreative()) {
            return;
        }
        int damage = getDamageValue() + amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
            entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 0.8F, 1.0F);
        } else {
            setDamageValue(damage);
        }
    }

    public boolean isValidRepairItem(ItemStack repairItem) {
        Repairable repairable = get(DataComponents.REPAIRABLE);
        return repairable != null && repairable.isValidRepairItem(repairItem);
    }

    // --- enchantments ---

    public ItemEnchantments getEnchantments() {
        return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(getEnchantments());
        mutable.upgrade(enchantment, level);
        set(DataComponents.ENCHANTMENTS, mutable.toImmutable());
    }

    public boolean isEnchanted() {
        return !getEnchantments().isEmpty();
    }

    public boolean hasFoil() {
        Boolean override = get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        return override != null ? override : getItem().isFoil(this);
    }

    // --- names and tooltip ---

    public Rarity getRarity() {
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    /** Name (in its rarity colour), the item's own lines, enchantments, lore; the id when advanced. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // This stub builds fewer lines than the game's tooltip: attribute modifiers and the
        // advanced durability line never appear.
        List<Component> lines = new ArrayList<>();
        MutableComponent name = Component.empty().append(getHoverName()).withStyle(getRarity().color());
        lines.add(name);
        TooltipDisplay display = getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
        if (display.hideTooltip()) {
            return lines;
        }
        getItem().appendHoverText(this, context, display, lines::add, flag);
        if (display.shows(DataComponents.ENCHANTMENTS)) {
            for (Object2IntMap.Entry<Holder<Enchantment>> e : getEnchantments().entrySet()) {
                lines.add(Enchantment.getFullname(e.getKey(), e.getIntValue()).copy().withStyle(ChatFormatting.GRAY));
            }
        }
        if (display.shows(DataComponents.LORE)) {
            lines.addAll(getOrDefault(DataComponents.LORE, ItemLore.EMPTY).lines());
        }
        if (flag.isAdvanced()) {
            lines.add(Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(getItem()))).withStyle(ChatFormatting.DARK_GRAY));
        }
        return lines;
    }

    // --- use (delegates to the item) ---

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public ItemUseAnimation getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    public void onUseTick(Level level, LivingEntity entity, int remaining) {
        getItem().onUseTick(level, entity, this, remaining);
    }

    public boolean releaseUsing(Level level, LivingEntity entity, int remaining) {
        return getItem().releaseUsing(this, level, entity, remaining);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) {
        if (level instanceof ServerLevel serverLevel) {
            getItem().inventoryTick(this, serverLevel, entity, slot);
        }
    }

    /** A melee hit landed with this stack (durability, then the item's after-hit hook). */
    public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
        getItem().hurtEnemy(this, target, attacker);
        getItem().postHurtEnemy(this, target, attacker);
    }

    /** NeoForge: the furnace burn time, after FurnaceFuelBurnTimeEvent. */
    public int getBurnTime(RecipeType<?> recipeType, FuelValues fuelValues) {
        if (isEmpty()) {
            return 0;
        }
        int base = getItem().getBurnTime(this, recipeType, fuelValues);
        return NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(this, base, recipeType, fuelValues)).getBurnTime();
    }

    /** Host: burn time in a plain furnace with the vanilla fuel values. */
    public int getBurnTime(RecipeType<?> recipeType) {
        return getBurnTime(recipeType, FuelValues.vanillaBurnTimes());
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
