/*
 * Defines the cryo frost sword item. It is a sword on a custom tool material showing 12 attack
 * damage and 2.0 speed, with epic rarity and two lore lines. Using it on the server throws an
 * IceSpikeEntity that carries the stack's Sharpness level and plays a throw sound. Each throw also
 * sets a 5-tick cooldown and costs one durability. The tooltip lists the stats and translated
 * effect lines, plus one more line in advanced mode.
 */
package com.fendelio.content;

import com.fendelio.registry.ModItems;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class CryoFrostSwordItem extends Item {
    public static final float ATTACK_DAMAGE = 12.0F;
    public static final float ATTACK_SPEED = 2.0F;
    /**
     * The sword modifier adds the material's 4.0 damage bonus, and players have a base of 1. So
     * the displayed 12 comes from 7 + 4 + 1.
     */
    public static final float DAMAGE_BONUS = ATTACK_DAMAGE - 5.0F;
    /**
     * Players have a base attack speed of 4, so a modifier of -2 leaves the displayed 2.0.
     */
    public static final float SPEED_MODIFIER = ATTACK_SPEED - 4.0F;
    public static final int DURABILITY = 2431;
    public static final int ENCHANTMENT_VALUE = 20;

    /**
     * The item tag defines which items can repair the sword, so the repair list lives in data.
     */
    public static final TagKey<Item> REPAIR_MATERIALS = TagKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath("fendelio", "cryo_sword_repair_materials")
    );

    /**
     * Uses the netherite-level mining restriction tag, 2431 uses, mining speed 9, and the 4.0
     * damage bonus that DAMAGE_BONUS offsets.
     */
    public static final ToolMaterial MATERIAL = new ToolMaterial(
        BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
        DURABILITY,
        9.0F,
        4.0F,
        ENCHANTMENT_VALUE,
        REPAIR_MATERIALS
    );

    public static final int THROW_COOLDOWN_TICKS = 5;
    public static final float THROW_VELOCITY = 1.8F;

    public CryoFrostSwordItem(Item.Properties properties) {
        super(properties);
    }

    public static Item.Properties createProperties(ResourceKey<Item> key) {
        return new Item.Properties()
            .setId(key)
            .sword(MATERIAL, DAMAGE_BONUS, SPEED_MODIFIER)
            .rarity(Rarity.EPIC)
            .component(
                DataComponents.LORE,
                new ItemLore(List.of(
                    Component.translatable("item.fendelio.cryo_frost_sword.lore.1")
                        .withStyle(ChatFormatting.DARK_AQUA),
                    Component.translatable("item.fendelio.cryo_frost_sword.lore.2")
                        .withStyle(ChatFormatting.DARK_AQUA)
                ))
            );
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        Item.TooltipContext context,
        TooltipDisplay display,
        Consumer<Component> tooltipAdder,
        TooltipFlag flag
    ) {
        // Both numbers pass through format, so whole values print as 12 and 2 instead of 12.0 and
        // 2.0.
        tooltipAdder.accept(
            Component.translatable(
                    "item.fendelio.cryo_frost_sword.stats",
                format(ATTACK_DAMAGE),
                    format(ATTACK_SPEED)
            ).withStyle(ChatFormatting.GOLD)
        );
        tooltipAdder.accept(
            Component.translatable("item.fendelio.cryo_frost_sword.throw")
                .withStyle(ChatFormatting.AQUA)
        );
        tooltipAdder.accept(
            Component.translatable("item.fendelio.cryo_frost_sword.hit")
                .withStyle(ChatFormatting.GRAY)
        );
        tooltipAdder.accept(
            Component.translatable("item.fendelio.cryo_frost_sword.walk")
                .withStyle(ChatFormatting.GRAY)
        );

        if (flag.isAdvanced()) {
            tooltipAdder.accept(
                Component.translatable("item.fendelio.cryo_frost_sword.advanced")
                    .withStyle(ChatFormatting.DARK_GRAY)
            );
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // While the cooldown from a previous throw runs (5 ticks), further uses fail at once.
        if (player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.FAIL;
        }

        // Only the server spawns the shard, plays the sound and takes durability. The client
        // returns SUCCESS without side effects.
        if (level instanceof ServerLevel serverLevel) {
            // The shard carries a fresh icicle stack, not the sword stack.
            IceSpikeEntity shard = new IceSpikeEntity(level, player, new ItemStack(ModItems.CRYO_ICICLE.get()));
            shard.setSharpness(getSharpnessLevel(stack));
            // Aims along the player's pitch and yaw with no roll offset, at speed 1.8 and
            // inaccuracy 1.
            shard.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, THROW_VELOCITY, 1.0F);
            serverLevel.addFreshEntity(shard);

            // A null player here means the sound reaches every nearby listener, the thrower
            // included.
            level.playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.SNOWBALL_THROW,
                SoundSource.PLAYERS,
                0.8F,
                1.2F
            );

            player.getCooldowns().addCooldown(stack, THROW_COOLDOWN_TICKS);
            player.swing(hand);
            // Charges one durability to whichever hand used the sword, which may break it.
            stack.hurtAndBreak(
                1,
                player,
                hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND
            );

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    /** Reads the sharpness enchantment level off a stack (0 if absent). */
    public static int getSharpnessLevel(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
            // Compares each enchantment's registry key with Sharpness, so Sharpness III yields 3.
            // A holder with no key falls back to false and is skipped.
            if (entry.getKey().unwrapKey().map(Enchantments.SHARPNESS::equals).orElse(false)) {
                return entry.getIntValue();
            }
        }
        return 0;
    }

    // near-whole numbers print without a decimal part, others with one decimal
    private static String format(float value) {
        // For example, 12.0 prints "12", and 1.97 rounds to 2 with a gap of 0.03 under 0.05, so it
        // prints "2". 2.5 is 0.5 away from its rounding, so it prints "2.5".
        int rounded = Math.round(value);
        if (Math.abs(value - rounded) < 0.05F) {
            return Integer.toString(rounded);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
