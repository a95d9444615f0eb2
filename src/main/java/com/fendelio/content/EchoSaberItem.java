package com.fendelio.content;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Echo sword built around a resonance meter:
 *
 * <ul>
 * <li>Every hit charges the resonance meter; a kill charges it further.
 * When full, the next hit releases a sonic shockwave for bonus AoE
 * damage, then the meter resets.
 * <li>At full charge all strikes deal +1 bonus damage.
 * <li>Below 40% HP the saber hits a further +2 (both exposed by the
 * {@link #getAttackDamageBonus} hook).
 * <li>Heals the wielder 2 per kill.
 * <li>Ability (right click, 4s cooldown):
 * {@code Echo Shadow Dash}: blink up to 9 blocks along your view
 * vector; costs 1 resonance; slow falling for 3 seconds.
 * </ul>
 */
public class EchoSaberItem extends Item {

    // ─── Tuning (single source of truth) ───────────────────────────────────

    /** Base resonance capacity; at full charge the next hit releases a nova. */
    public static final int MAX_RESONANCE = 5;
    /**
     * Caps how far the stabilizer lowers the limit: 5 - 3 = 2 at most.
     */
    public static final int STABILIZER_MAX_LEVEL = 3;

    public static final double DASH_DISTANCE = 9.0;
    /**
     * 80 ticks, which is 4 seconds.
     */
    public static final int DASH_COOLDOWN_TICKS = 20 * 4;
    public static final int DASH_COST = 1;
    public static final int DASH_SLOW_FALLING_TICKS = 20 * 3;
    /** Extra dash reach granted per Dash Reach level. */
    public static final double DASH_REACH_PER_LEVEL = 3.0;
    /** Echo Nova damage bonus per Nova Power level (index 0 = level 1). */
    public static final float[] NOVA_POWER_BONUS = { 3f, 5f, 7f, 9f, 12f };

    /** Mod enchantment keys. */
    public static final ResourceKey<Enchantment> DASH_REACH = ResourceKey.create(
            Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("fendelio", "dash_reach"));
    public static final ResourceKey<Enchantment> NOVA_POWER = ResourceKey.create(
            Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("fendelio", "nova_power"));
    public static final ResourceKey<Enchantment> RESONANCE_STABILIZER = ResourceKey.create(
            Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("fendelio", "resonance_stabilizer"));
    /** Shockwave radius (blocks) around the wielder. */
    public static final float NOVA_RADIUS = 4.0f;
    /** Base nova damage on top of the weapon's normal hit. */
    public static final float NOVA_DAMAGE = 6.0f;
    /** Damage type used by the nova. */
    public static final ResourceKey<DamageType> NOVA_DAMAGE_TYPE = ResourceKey
            .create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath("fendelio", "echo_nova"));
    /** Knockback strength applied to nova-hit mobs. */
    public static final double NOVA_KNOCKBACK = 0.65;
    /** Small upward pop so the shockwave visibly lifts groups. */
    public static final double NOVA_KNOCKUP = 0.38;
    /** Glowing duration applied to nova-hit mobs (ticks). */
    public static final int NOVA_GLOWING_TICKS = 20 * 5;

    public static final float HEAL_ON_KILL = 2.0f;

    /**
     * Ticks without a hit before the resonance meter loses a point.
     */
    public static final long RESONANCE_GRACE_TICKS = 20 * 20;

    /** Bonus damage added when charge is full. */
    public static final float FULL_CHARGE_BONUS = 1.0f;

    /** Below this fraction of max HP the Reactive Slash bonus applies. */
    public static final float LOW_HEALTH_THRESHOLD = 0.40f;
    public static final float LOW_HEALTH_BONUS = 2.0f;

    /**
     * These keys are persisted in saved item data. Renaming them drops the stored meter and decay
     * timestamp.
     */
    private static final String TAG_RESONANCE = "resonance";
    private static final String TAG_LAST_ECHO = "last_echo";

    /** Items that repair the Echo Saber at an anvil. */
    public static final TagKey<Item> REPAIR_MATERIALS = TagKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "repair_materials"));

    public static final ToolMaterial MATERIAL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL, // incorrect blocks for drops
            2431, // durability
            9.0F, // mining speed
            4.0F, // attack damage bonus
            20, // enchantability
            REPAIR_MATERIALS);

    public EchoSaberItem(Properties properties) {
        super(properties);
    }

    /** Builds shared Echo Saber item properties. */
    public static Properties createProperties(ResourceKey<Item> key) {
        return new Item.Properties()
                .setId(key)
                .sword(MATERIAL, 4.0F, -2.2F)
                .rarity(Rarity.EPIC)
                .component(DataComponents.LORE, new ItemLore(List.of(
                        Component.translatable("item.fendelio.echo_saber.lore.1").withStyle(ChatFormatting.DARK_AQUA),
                        Component.translatable("item.fendelio.echo_saber.lore.2")
                                .withStyle(ChatFormatting.DARK_AQUA))));
    }

    // ─── Enchantment lookups (data-driven, mod namespace) ──────────────

    /** Level of a mod enchantment on this stack (0 if absent). */
    public static int getEnchantmentLevel(ItemStack stack,
            ResourceKey<Enchantment> enchantment) {
        // Empty stacks report level 0.
        if (stack.isEmpty())
            return 0;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
            // Matches by registry key, since mod enchantments come from data. Holders without a
            // key never match.
            if (entry.getKey().unwrapKey().map(enchantment::equals).orElse(false)) {
                return entry.getIntValue();
            }
        }
        return 0;
    }

    /** Dash reach in blocks, boosted by {@link #DASH_REACH} levels. */
    public static double getDashDistance(ItemStack stack) {
        // Level 2 gives 9 + 3 * 2 = 15 blocks.
        return DASH_DISTANCE + DASH_REACH_PER_LEVEL * getEnchantmentLevel(stack, DASH_REACH);
    }

    /** Nova shockwave damage, boosted by {@link #NOVA_POWER} levels. */
    public static float getNovaDamage(ItemStack stack) {
        int level = getEnchantmentLevel(stack, NOVA_POWER);
        if (level <= 0)
            return NOVA_DAMAGE;
        // Levels above the table reuse the last entry. Level 1 gives 6 + 3 = 9 and level 9 gives 6
        // + 12 = 18.
        int index = Math.min(level, NOVA_POWER_BONUS.length) - 1;
        return NOVA_DAMAGE + NOVA_POWER_BONUS[index];
    }

    /** Resonance Stabilizer reduces the charge needed for full glow and nova. */
    public static int getResonanceLimit(int stabilizerLevel) {
        // Level 0 gives 5, level 2 gives 3, and level 3 or higher gives 2. Math.max keeps the
        // limit at least 1 if the tuning constants change.
        return Math.max(1, MAX_RESONANCE - Mth.clamp(stabilizerLevel, 0, STABILIZER_MAX_LEVEL));
    }

    public static int getMaxResonance(ItemStack stack) {
        return getResonanceLimit(getEnchantmentLevel(stack, RESONANCE_STABILIZER));
    }

    // ─── Resonance meter (persisted in stack CustomData) ──────────────

    public static int getResonance(ItemStack stack) {
        // Clamped on read because the limit depends on the current stabilizer level. A stored 5
        // reads as 2 once the stabilizer reaches level 3.
        return Mth.clamp(readCustomTag(stack).getIntOr(TAG_RESONANCE, 0), 0, getMaxResonance(stack));
    }

    public static void setResonance(ItemStack stack, int value) {
        int clamped = Mth.clamp(value, 0, getMaxResonance(stack));
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(TAG_RESONANCE, clamped));
    }

    private static void touch(ItemStack stack, long gameTime) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putLong(TAG_LAST_ECHO, gameTime));
    }

    private static long getLastEcho(ItemStack stack, long fallback) {
        return readCustomTag(stack).getLongOr(TAG_LAST_ECHO, fallback);
    }

    private static CompoundTag readCustomTag(ItemStack stack) {
        // Returns a copy, so reads never change the stack. Every write goes through
        // CustomData.update.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    // ─── Echo Nova (meter on hit, nova on the next hit at full) ──────

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker.level().isClientSide())
            return;

        if (attacker.level() instanceof ServerLevel level) {
            int max = getMaxResonance(stack);
            int meter = getResonance(stack);

            // At full resonance the NEXT strike releases the shockwave.
            if (meter >= max) {
                triggerNova(level, attacker, stack);
                meter = 0;
            }

            // Each hit gains a point; a kill adds another and heals the wielder.
            meter = Math.min(max, meter + 1);
            // Checked after the melee damage has landed, so a killing blow counts. At max 5 a kill
            // from meter 3 ends at 5.
            if (target.isDeadOrDying()) {
                meter = Math.min(max, meter + 1);
                attacker.heal(HEAL_ON_KILL);
                // Echoing whisper on a confirmed kill.
                level.sendParticles(ParticleTypes.SCULK_SOUL, target.getX(),
                        target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                        12, 0.25, 0.35, 0.25, 0.02);
            }

            setResonance(stack, meter);
            // Restarts the idle decay timer.
            touch(stack, level.getGameTime());
        }
    }

    /** Warden-style sonic shockwave centred on the wielder. */
    private static void triggerNova(ServerLevel level, LivingEntity attacker, ItemStack stack) {
        float damage = getNovaDamage(stack);
        Vec3 center = attacker.position().add(0,
                attacker.getBbHeight() * 0.5, 0);
        // Inflating a point gives an 8-block cube, so corners reach past the 4-block radius.
        AABB area = new AABB(center, center).inflate(NOVA_RADIUS);
        DamageSource source = novaDamageSource(level, attacker);

        for (LivingEntity nearby : level.getEntitiesOfClass(
                LivingEntity.class, area,
                mob -> mob != attacker && mob.isAlive())) {
            // Creative players are skipped. The attacker and dead entities are filtered out above.
            if (nearby instanceof Player otherPlayer && otherPlayer.isCreative()) {
                continue;
            }

            nearby.hurtServer(level, source, damage);

            // Strong radial push away from the wielder (visible group knockback).
            Vec3 delta = nearby.position().subtract(attacker.position());
            // Guards normalizing a near-zero vector when a mob stands on the wielder. Such mobs
            // are pushed along +z instead.
            if (delta.lengthSqr() < 1.0e-4) {
                delta = new Vec3(0, 0, 1);
            }
            Vec3 push = delta.normalize().scale(NOVA_KNOCKBACK).add(0, NOVA_KNOCKUP, 0);
            nearby.setDeltaMovement(nearby.getDeltaMovement().add(push));
            // Marks the entity so the changed velocity is sent to clients.
            nearby.hurtMarked = true;

            // Glow outline so the knocked group is trackable.
            nearby.addEffect(new MobEffectInstance(
                    MobEffects.GLOWING, NOVA_GLOWING_TICKS, 0, false, false));
        }

        // FX: real Warden sonic boom sound + radial particle burst.
        level.playSound(null, center.x, center.y, center.z,
                SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.1F, 1.0F);
        level.sendParticles(ParticleTypes.SONIC_BOOM,
                center.x, center.y, center.z, 1, 0, 0, 0, 0);
        for (int i = 0; i < 28; i++) {
            // 28 evenly spaced points on a ring of radius NOVA_RADIUS at the centre's height.
            double angle = Math.PI * 2 * i / 28.0;
            double px = center.x + Math.cos(angle) * NOVA_RADIUS;
            double pz = center.z + Math.sin(angle) * NOVA_RADIUS;
            level.sendParticles(ParticleTypes.END_ROD, px, center.y, pz,
                    1, 0, 0.02, 0, 0);
        }
        level.sendParticles(ParticleTypes.SWEEP_ATTACK,
                center.x, center.y, center.z, 1, 0, 0, 0, 0);
    }

    /** Mod nova damage source, falling back to sonic boom if the type is missing. */
    private static DamageSource novaDamageSource(ServerLevel level, LivingEntity attacker) {
        // Falls back to the vanilla sonic boom source when the echo_nova type is absent from the
        // registry.
        Holder<DamageType> holder = level.registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE)
                .get(NOVA_DAMAGE_TYPE.identifier())
                .orElse(null);
        return holder != null
                ? new DamageSource(holder, attacker)
                : level.damageSources().sonicBoom(attacker);
    }

    /**
     * Full-charge and Reactive Slash bonus damage, applied on the melee hit
     * itself. At full resonance every strike gains
     * +{@link #FULL_CHARGE_BONUS}.
     */
    @Override
    public float getAttackDamageBonus(Entity target, float baseDamage,
            DamageSource damageSource) {
        // Sources without a living attacker entity get no bonus.
        if (!(damageSource.getEntity() instanceof LivingEntity attacker)) {
            return 0.0F;
        }
        ItemStack held = attacker.getMainHandItem();
        // The bonus reads the attacker's main hand, so it applies only while this item is held
        // there.
        if (held.getItem() != this) {
            return 0.0F;
        }

        float bonus = 0.0F;

        // Full charge: flat bonus on every strike.
        if (getResonance(held) >= getMaxResonance(held)) {
            bonus += FULL_CHARGE_BONUS;
        }

        // Reactive Slash: desperate (low HP) swings hit harder.
        float max = attacker.getMaxHealth();
        // The max > 0 check avoids dividing by zero. The threshold is inclusive: 8 of 20 HP is
        // 0.40 and qualifies. With full charge both bonuses stack to +3.
        if (max > 0 && attacker.getHealth() / max <= LOW_HEALTH_THRESHOLD) {
            bonus += LOW_HEALTH_BONUS;
        }

        return bonus;
    }

    // ─── Echo Shadow Dash (longer blink, costs resonance) ─────────────

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.FAIL;
        }
        if (getResonance(stack) < DASH_COST) {
            return InteractionResult.FAIL;
        }

        // The client only reports success. The server alone moves the player, spends resonance and
        // starts the cooldown.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        // Raytrace for solid ground/wall; blink to the last air position
        // along the ray.
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0F);
        double dashDistance = getDashDistance(stack);
        HitResult hit = player.pick(dashDistance, 0.0F, false);
        Vec3 endPosition = hit.getLocation();
        // Pulls the endpoint half a block back along the view so it sits in front of the struck
        // face, not on it.
        if (hit.getType() == HitResult.Type.BLOCK) {
            endPosition = endPosition.subtract(look.scale(0.5));
        }

        double travel = eye.distanceTo(endPosition);
        // Blinks shorter than 1.5 blocks fail before any resonance or cooldown is spent.
        if (travel < 1.5) {
            return InteractionResult.FAIL;
        }

        // Walk back from the end until the player hitbox fits in the air.
        Vec3 target = null;
        double targetDistance = 0.0;
        // Steps back 0.5 blocks at a time down to 1 block from the eye. The first point where the
        // hitbox fits wins.
        for (double d = travel; d >= 1.0; d -= 0.5) {
            // The candidate is the feet position, the eye point minus eye height. The bounding box
            // is shifted by the offset from the current position before testing.
            Vec3 candidate = eye.add(look.scale(d)).add(0, -player.getEyeHeight(), 0);
            if (level.noCollision(player, player.getBoundingBox().move(candidate.subtract(player.position())))) {
                target = candidate;
                targetDistance = d;
                break;
            }
        }
        if (target == null) {
            return InteractionResult.FAIL;
        }

        // Commit: move the server player, consume resonance, slow falling,
        // cooldown.
        player.teleportTo(target.x, target.y, target.z);
        // Fall distance gathered before the blink is not carried to the destination.
        player.resetFallDistance();
        player.setDeltaMovement(Vec3.ZERO);
        player.addEffect(new MobEffectInstance(
                MobEffects.SLOW_FALLING, DASH_SLOW_FALLING_TICKS, 0, false, false));
        player.getCooldowns().addCooldown(stack, DASH_COOLDOWN_TICKS);
        // Spent after the teleport, and only here. The clamp in setResonance floors the result at
        // 0.
        setResonance(stack, getResonance(stack) - DASH_COST);
        // A dash also restarts the idle decay timer.
        touch(stack, level.getGameTime());

        // FX: trail particles from eye to the destination plus an end flash.
        for (double d = 0.6; d < targetDistance; d += 0.6) {
            Vec3 point = eye.add(look.scale(d));
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    point.x, point.y, point.z, 2, 0.03, 0.03, 0.03, 0.0);
        }
        // The target is the feet position, so the flash is raised to eye height.
        serverLevel.sendParticles(ParticleTypes.SONIC_BOOM,
                target.x, target.y + player.getEyeHeight(), target.z, 1, 0, 0, 0, 0);
        level.playSound(null, eye.x, eye.y, eye.z, SoundEvents.WARDEN_SONIC_CHARGE,
                SoundSource.PLAYERS, 0.9F, 1.5F);
        level.playSound(null, target.x, target.y, target.z, SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS, 0.9F, 1.7F);

        return InteractionResult.SUCCESS;
    }

    // ─── Slow resonance decay when ignored ────────────────────────────

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
        // Decay applies only to the main hand of non-creative players.
        if (slot != EquipmentSlot.MAINHAND || !(entity instanceof Player player) || player.isCreative()) {
            return;
        }
        int meter = getResonance(stack);
        if (meter <= 0) {
            return;
        }
        long now = level.getGameTime();
        // A stack never touched falls back to now and reads zero elapsed time, so decay starts
        // only after the first hit or dash. Touching again after each lost point means one point
        // drops per 401 ticks of idleness.
        if (now - getLastEcho(stack, now) > RESONANCE_GRACE_TICKS) {
            setResonance(stack, meter - 1);
            touch(stack, now);
        }
    }

    // ─── HUD ──────────────────────────────────────────────────────────

    @Override
    public boolean isFoil(ItemStack stack) {
        // The glint marks a primed meter: the next hit releases the nova.
        return getResonance(stack) >= getMaxResonance(stack); // glint when primed
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        int max = getMaxResonance(stack);
        int meter = getResonance(stack);

        consumer.accept(Component.translatable("item.fendelio.echo_saber.resonance", meter, max)
                .withStyle(meter >= max ? ChatFormatting.AQUA : ChatFormatting.DARK_AQUA));
        consumer.accept(Component.translatable("item.fendelio.echo_saber.ability.nova")
                .withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("item.fendelio.echo_saber.ability.dash")
                .withStyle(ChatFormatting.GRAY));

        // Show the buffs currently applied by the mod enchantments (if any).
        int reach = getEnchantmentLevel(stack, DASH_REACH);
        if (reach > 0) {
            consumer.accept(Component.translatable(
                    "item.fendelio.echo_saber.enchant.dash_reach",
                    reach,
                    (int) Math.round(DASH_REACH_PER_LEVEL * reach))
                    .withStyle(ChatFormatting.AQUA));
        }
        int power = getEnchantmentLevel(stack, NOVA_POWER);
        if (power > 0) {
            consumer.accept(Component.translatable(
                    "item.fendelio.echo_saber.enchant.nova_power",
                    power,
                    Math.round(getNovaDamage(stack)))
                    .withStyle(ChatFormatting.AQUA));
        }
        int stabilizer = getEnchantmentLevel(stack, RESONANCE_STABILIZER);
        if (stabilizer > 0) {
            consumer.accept(Component.translatable(
                    "item.fendelio.echo_saber.enchant.resonance_stabilizer",
                    stabilizer,
                    max)
                    .withStyle(ChatFormatting.AQUA));
        }

        if (tooltipFlag.isAdvanced()) {
            consumer.accept(Component.translatable("item.fendelio.echo_saber.advanced")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
