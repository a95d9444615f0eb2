package com.fendelio.content;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Bow that fires a sonic beam instead of arrows. Each shot consumes one echo shard unless the
 * shooter is in creative mode or the bow has Infinity. True Sonic Boom makes the beam carve a
 * tunnel; Overlimit extends its range.
 */
public class EchoWaveBowItem extends Item {
    /**
     * Full-draw damage at Power 0. Power 5 gives 14 × (1 + 0.25 × 5) = 31.5.
     */
    public static final float BASE_DAMAGE = 14.0F;
    /**
     * Base beam length in blocks. Overlimit 5 raises it to 49, and the crown doubles that to 98.
     */
    public static final int RANGE = 24;
    public static final int OVERLIMIT_RANGE_PER_LEVEL = 5;
    public static final int OVERLIMIT_MAX_LEVEL = 5;
    /**
     * Indexed by True Sonic Boom level minus one: level 1 carves radius 3, and level 2 or higher
     * carves radius 5.
     */
    public static final int[] CARVE_RADIUS = {3, 5};
    /**
     * Per-shot cap. Only blocks actually removed count, so blocks that are already air never use
     * up the budget.
     */
    public static final int MAX_CARVED_BLOCKS = 4096;
    /**
     * The charge sound plays only on this exact tick. BowItem.getPowerForTime first reaches 1.0 at
     * 20 ticks.
     */
    public static final int FULL_DRAW_TICKS = 20;
    /**
     * Releases weaker than this fire nothing. Power is about 0.07 at 2 ticks and 0.1075 at 3
     * ticks, so the shortest shot needs 3 ticks.
     */
    public static final float MIN_POWER = 0.1F;
    public static final int DURABILITY = 768;
    public static final int ENCHANTMENT_VALUE = 20;
    public static final float POWER_BONUS_PER_LEVEL = 0.25F;
    /**
     * Horizontal push along the shooter-to-target line. Punch 2 gives 0.55 + 0.45 × 2 = 1.45, plus
     * 0.28 upward.
     */
    public static final double KNOCKBACK = 0.55D;
    public static final double PUNCH_KNOCKBACK = 0.45D;
    /**
     * Converted to ticks at the point of use: 5 × 20 = 100.
     */
    public static final int FLAME_SECONDS = 5;
    /**
     * Durability lost per shot. The shard taken per shot is fixed at one in consumeAmmo.
     */
    public static final int DURABILITY_COST = 1;
    /**
     * Looked up on every hit. If it is not registered, the sonic boom damage source is used
     * instead.
     */
    public static final ResourceKey<DamageType> WAVE_DAMAGE_TYPE = ResourceKey.create(Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("fendelio", "echo_wave"));
    public static final ResourceKey<Enchantment> TRUE_SONIC_BOOM = ResourceKey.create(Registries.ENCHANTMENT,
            Identifier.fromNamespaceAndPath("fendelio", "true_sonic_boom"));
    public static final ResourceKey<Enchantment> OVERLIMIT = ResourceKey.create(Registries.ENCHANTMENT,
            Identifier.fromNamespaceAndPath("fendelio", "overlimit"));
    public static final TagKey<Item> REPAIR_MATERIALS = TagKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("fendelio", "bow_repair_materials"));
    /**
     * Spacing of the spark trail. A 24-block beam gets 53 points from 0.45 up to 23.85.
     */
    private static final double BEAM_STEP = 0.45D;
    /** Tunnel carving starts 1.5 blocks out from the eye. */
    private static final double TUNNEL_START = 1.5D;
    /**
     * Spheres are spaced well under their radius, so consecutive spheres overlap. A 24-block beam
     * gets about 26 centres from 1.5 to 24.0.
     */
    private static final double TUNNEL_STEP = 0.9D;
    /** Blocks closer than this to the shooter are not carved. */
    private static final double TUNNEL_PLAYER_GUARD = 2.5D;

    public EchoWaveBowItem(Properties properties) {
        super(properties);
    }

    /**
     * Item properties: fixed durability, enchantability, repair tag, epic rarity and two lore lines.
     */
    public static Properties createProperties(ResourceKey<Item> id) {
        return new Properties()
                .setId(id)
                .durability(DURABILITY)
                .enchantable(ENCHANTMENT_VALUE)
                .repairable(REPAIR_MATERIALS)
                .rarity(Rarity.EPIC)
                .component(DataComponents.LORE, new ItemLore(List.of(
                        Component.translatable("item.fendelio.echo_wave_bow.lore.1")
                                .withStyle(ChatFormatting.DARK_AQUA),
                        Component.translatable("item.fendelio.echo_wave_bow.lore.2")
                                .withStyle(ChatFormatting.DARK_AQUA))));
    }

    /** Level of the given enchantment on the stack, matched by key; 0 if absent. */
    public static int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> key) {
        // Empty stacks return 0 without reading any enchantments.
        if (stack.isEmpty()) {
            return 0;
        }

        // Matched by registry key, not by holder. Holders with no key never match and count as
        // level 0.
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
            Optional<ResourceKey<Enchantment>> enchantKey = entry.getKey().unwrapKey();
            if (enchantKey.map(key::equals).orElse(false)) {
                return entry.getIntValue();
            }
        }

        return 0;
    }

    /**
     * Damage for a Power level: base × (1 + 0.25 × level), negative levels treated as 0.
     */
    public static float damageForPowerLevel(int powerLevel) {
        // Negative levels count as 0, so damage is never below BASE_DAMAGE.
        int level = Math.max(0, powerLevel);
        return BASE_DAMAGE * (1.0F + POWER_BONUS_PER_LEVEL * level);
    }

    /**
     * Full-draw beam damage for the stack's Power level.
     */
    public static float getSonicDamage(ItemStack stack) {
        return damageForPowerLevel(getEnchantmentLevel(stack, Enchantments.POWER));
    }

    /**
     * Damage as an integer when it is close to one, otherwise with one decimal place.
     */
    public static String formatDamage(ItemStack stack) {
        float damage = getSonicDamage(stack);
        int rounded = Math.round(damage);
        // Within 0.05 of a whole number prints as an integer. Power 4 gives 28 and shows "28";
        // Power 1 gives 17.5 and shows "17.5".
        if (Math.abs(damage - rounded) < 0.05F) {
            return Integer.toString(rounded);
        }

        // Locale.ROOT keeps the decimal separator a dot whatever the client locale is.
        return String.format(Locale.ROOT, "%.1f", damage);
    }

    /**
     * Beam range: 24 plus 5 per Overlimit level, with the level clamped to 0..5.
     */
    public static int rangeForOverlimit(int overlimitLevel) {
        // Overlimit 7 counts as 5, giving 24 + 25 = 49.
        int level = Mth.clamp(overlimitLevel, 0, OVERLIMIT_MAX_LEVEL);
        return RANGE + OVERLIMIT_RANGE_PER_LEVEL * level;
    }

    public static int getRange(ItemStack stack) {
        return rangeForOverlimit(getEnchantmentLevel(stack, OVERLIMIT));
    }

    /** Range bonus over the base range. */
    public static int getRangeBonus(ItemStack stack) {
        // Excludes the crown doubling. Overlimit 3 reports a bonus of 15.
        return getRange(stack) - RANGE;
    }

    /** Carving radius for a True Sonic Boom level; 0 means no carving, levels above the table use its last entry. */
    public static int getCarveRadius(int trueSonicBoomLevel) {
        if (trueSonicBoomLevel <= 0) {
            return 0;
        }

        // Level 9 is capped to the table length and reads index 1, giving radius 5.
        return CARVE_RADIUS[Math.min(trueSonicBoomLevel, CARVE_RADIUS.length) - 1];
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Infinity is not checked here. A survival player needs at least one shard to start
        // drawing, even though an Infinity shot does not consume it.
        if (!player.isCreative() && !hasAmmo(player)) {
            return InteractionResult.FAIL;
        }

        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Effectively unlimited hold time. Charge is always measured as this minus the remaining
        // ticks.
        return 72000;
    }

    /** Same as vanilla Bow, not Brush. */
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    /** Plays the charge sound once when the draw is full, server side only. */
    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
        // Server only. The null player in playSound sends the sound to every nearby player, the
        // shooter included.
        if (level.isClientSide() || !(entity instanceof Player player)) {
            return;
        }

        int charge = getUseDuration(stack, entity) - remainingTicks;
        // Equality makes the sound fire once per draw, not on every tick after full charge.
        if (charge == FULL_DRAW_TICKS) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.WARDEN_SONIC_CHARGE, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTicks) {
        // The client returns false here, so the beam, ammo use and durability loss all happen only
        // on the server.
        if (!(entity instanceof Player player) || !(level instanceof ServerLevel serverLevel)) {
            return false;
        }

        int charge = getUseDuration(stack, entity) - remainingTicks;
        float power = BowItem.getPowerForTime(charge);
        if (power < MIN_POWER) {
            return false;
        }

        boolean infinite = player.isCreative()
                || getEnchantmentLevel(stack, Enchantments.INFINITY) > 0;
        // Ammo is taken only after the power check, so a release that is too weak costs nothing.
        if (!infinite && !consumeAmmo(player)) {
            // No echo shard left to fire.
            return false;
        }

        Vec3 eyePosition = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0F);
        int range = getRange(stack);
        // Wearing the Sculk Rift Crown doubles the range.
        if (SculkRiftCrownItem.isWorn(player)) {
            // Applied after the Overlimit clamp, so the longest beam is 49 × 2 = 98 blocks.
            range *= 2;
        }
        Vec3 rawEnd = eyePosition.add(look.scale(range));

        // With carving the beam runs its full range; without it the beam stops at the first block.
        int tunnel = getCarveRadius(getEnchantmentLevel(stack, TRUE_SONIC_BOOM));
        Vec3 beamEnd;
        if (tunnel > 0) {
            beamEnd = rawEnd;
        } else {
            // Fluids are ignored, so without carving the beam passes through water and stops only
            // at a solid collision shape.
            BlockHitResult hit = serverLevel.clip(new ClipContext(
                    eyePosition,
                    rawEnd,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player));
            beamEnd = hit.getType() == HitResult.Type.MISS ? rawEnd : hit.getLocation();
        }

        /* Strike the nearest living entity along the beam. */
        LivingEntity target = findTarget(serverLevel, player, eyePosition, beamEnd);
        Vec3 visualEnd = beamEnd;
        if (target != null) {
            // Only the particle trail stops at the target. Carving still runs to the full beamEnd.
            visualEnd = target.getBoundingBox().getCenter();
            hitTarget(serverLevel, player, target, stack, power);
        }

        if (tunnel > 0) {
            carveTunnel(serverLevel, player, eyePosition, beamEnd, tunnel);
        }

        spawnBeam(serverLevel, eyePosition, visualEnd);

        serverLevel.playSound(null, eyePosition.x, eyePosition.y, eyePosition.z,
                SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.1F, 1.0F);

        // One durability point per shot. The hand is mapped to its equipment slot for the break.
        stack.hurtAndBreak(DURABILITY_COST, player,
                player.getUsedItemHand() == InteractionHand.MAIN_HAND
                        ? EquipmentSlot.MAINHAND
                        : EquipmentSlot.OFFHAND);
        return true;
    }

    /** Damages the target scaled by draw power, pushes it back (more with Punch) and sets it on fire with Flame. */
    private static void hitTarget(ServerLevel level, Player player, LivingEntity target, ItemStack stack,
            float power) {
        // Scaled by draw power. A 10-tick draw gives power ≈ 0.417, so Power 0 deals about 5.8.
        float damage = getSonicDamage(stack) * power;
        target.hurtServer(level, waveDamageSource(level, player), damage);

        int punch = getEnchantmentLevel(stack, Enchantments.PUNCH);
        Vec3 push = target.position().subtract(player.position());
        // An offset this small cannot be turned into a direction, so a fixed +Z push is used
        // instead.
        if (push.lengthSqr() < 1.0E-4D) {
            push = new Vec3(0.0D, 0.0D, 1.0D);
        }

        // The push keeps the vertical part of the offset before the 0.28 lift is added.
        Vec3 impulse = push.normalize().scale(KNOCKBACK + PUNCH_KNOCKBACK * punch)
                .add(0.0D, 0.28D, 0.0D);
        target.setDeltaMovement(target.getDeltaMovement().add(impulse));
        // Marks the entity so the changed velocity is sent to clients.
        target.hurtMarked = true;

        if (getEnchantmentLevel(stack, Enchantments.FLAME) > 0) {
            target.igniteForTicks(FLAME_SECONDS * 20);
        }

        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                target.getX(), target.getY() + target.getBbHeight() * 0.5D, target.getZ(),
                14, 0.3D, 0.35D, 0.3D, 0.03D);
    }

    /** Nearest living entity whose slightly inflated box crosses the beam; creative players are skipped. */
    private static LivingEntity findTarget(ServerLevel level, Player player, Vec3 eye, Vec3 end) {
        // The box around the whole segment is padded so candidates whose boxes only graze the beam
        // are still gathered. The precise test is the clip below.
        AABB scan = new AABB(eye, end).inflate(1.0D);
        LivingEntity found = null;
        // Starts at the beam length, so any hit on the segment is nearer and replaces the empty
        // result.
        double nearest = eye.distanceTo(end);

        // The shooter is passed as the excluded entity, so a player never hits themselves.
        for (Entity entity : level.getEntities(player, scan, candidate ->
                candidate instanceof LivingEntity living
                        && living.isAlive()
                        && (!(candidate instanceof Player other) || !other.isCreative()))) {
            LivingEntity living = (LivingEntity) entity;
            // The 0.25 padding makes thin or small mobs easier to hit.
            Optional<Vec3> hit = living.getBoundingBox().inflate(0.25D).clip(eye, end);
            if (hit.isEmpty()) {
                continue;
            }

            double distance = eye.distanceTo(hit.get());
            if (distance < nearest) {
                nearest = distance;
                found = living;
            }
        }

        return found;
    }

    /** Echo wave damage type, falling back to sonic boom when it is not registered. */
    private static DamageSource waveDamageSource(ServerLevel level, Player player) {
        // Looked up by identifier. An empty lookup leads to the sonic boom fallback.
        Holder<DamageType> holder = level.registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE)
                .get(WAVE_DAMAGE_TYPE.identifier())
                .orElse(null);
        if (holder == null) {
            return level.damageSources().sonicBoom(player);
        }
        return new DamageSource(holder, player);
    }

    /**
     * Clears spheres of blocks along the beam, skipping fluids, block entities, unbreakable blocks,
     * blocks the shooter may not build at and anything close to the shooter; stops after
     * MAX_CARVED_BLOCKS.
     */
    private static void carveTunnel(ServerLevel level, Player player, Vec3 eye, Vec3 end, int radius) {
        Vec3 axis = end.subtract(eye);
        double length = axis.length();
        // Guards the division below against a zero-length axis.
        if (length < 1.0E-3D) {
            return;
        }
        // A shooter without build rights, such as in adventure mode, carves nothing.
        if (!player.mayBuild()) {
            return;
        }

        Vec3 direction = axis.scale(1.0D / length);
        double playerX = player.getX();
        double playerY = player.getY();
        double playerZ = player.getZ();
        // Squared distances are compared so no square root is needed per block.
        double guard2 = TUNNEL_PLAYER_GUARD * TUNNEL_PLAYER_GUARD;

        int carved = 0;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // The first sphere is centred 1.5 blocks out. If the beam is shorter than that, nothing is
        // carved.
        for (double step = TUNNEL_START; step <= length; step += TUNNEL_STEP) {
            Vec3 center = eye.add(direction.scale(step));
            int centerX = Mth.floor(center.x);
            int centerY = Mth.floor(center.y);
            int centerZ = Mth.floor(center.z);

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // Only block offsets inside the sphere are kept: 123 positions for radius
                        // 3 and 515 for radius 5.
                        if (dx * dx + dy * dy + dz * dz > radius * radius) {
                            continue;
                        }

                        cursor.set(centerX + dx, centerY + dy, centerZ + dz);

                        // Measured from block centre to the shooter's feet, not the eye.
                        double cx = cursor.getX() + 0.5D - playerX;
                        double cy = cursor.getY() + 0.5D - playerY;
                        double cz = cursor.getZ() + 0.5D - playerZ;
                        if (cx * cx + cy * cy + cz * cz < guard2) {
                            continue;
                        }

                        BlockState state = level.getBlockState(cursor);
                        // Any block holding fluid is left alone, waterlogged blocks included.
                        if (state.isAir() || !state.getFluidState().isEmpty()) {
                            continue;
                        }
                        // Blocks with block entities stay, so containers and their contents are
                        // never removed.
                        if (state.hasBlockEntity()) {
                            continue;
                        }

                        // Spawn protection keeps the terrain whole.
                        if (!level.mayInteract(player, cursor)) {
                            continue;
                        }

                        // destroySpeed < 0: unbreakable, e.g. bedrock or barrier.
                        if (state.getDestroySpeed(level, cursor) < 0.0F) {
                            continue;
                        }

                        // UPDATE_CLIENTS sends the change without neighbour updates.
                        level.setBlock(cursor, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        carved++;
                        // Returns out of every loop, so a shot never removes more than
                        // MAX_CARVED_BLOCKS blocks.
                        if (carved >= MAX_CARVED_BLOCKS) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /** Sonic boom at both ends, a spark trail between them and a ring at the end point. */
    private static void spawnBeam(ServerLevel level, Vec3 eye, Vec3 end) {
        level.sendParticles(ParticleTypes.SONIC_BOOM,
                eye.x, eye.y, eye.z, 1, 0.0D, 0.0D, 0.0D, 0.0D);

        double length = eye.distanceTo(end);
        if (length > 1.0E-3D) {
            Vec3 direction = end.subtract(eye).normalize();
            // The strict bound keeps sparks short of the end point, where the end boom is drawn.
            for (double step = BEAM_STEP; step < length; step += BEAM_STEP) {
                Vec3 point = eye.add(direction.scale(step));
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                        point.x, point.y, point.z, 2, 0.03D, 0.03D, 0.03D, 0.0D);
                // Sculk souls on every third step only.
                if ((int) (step / BEAM_STEP) % 3 == 0) {
                    level.sendParticles(ParticleTypes.SCULK_SOUL,
                            point.x, point.y, point.z, 1, 0.05D, 0.05D, 0.05D, 0.0D);
                }
            }
        }

        level.sendParticles(ParticleTypes.SONIC_BOOM,
                end.x, end.y, end.z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        // Ring of end rod particles around the end point.
        for (int i = 0; i < 12; i++) {
            // The ring lies in the X-Y plane at a fixed z, whatever the beam direction.
            double angle = Math.PI * 2.0D * i / 12.0D;
            level.sendParticles(ParticleTypes.END_ROD,
                    end.x + Math.cos(angle) * 0.7D,
                    end.y + Math.sin(angle) * 0.7D,
                    end.z,
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /** True when the inventory holds at least one echo shard. */
    public static boolean hasAmmo(Player player) {
        return findAmmo(player) >= 0;
    }

    /** Removes one echo shard from the inventory; false when none is found. */
    public static boolean consumeAmmo(Player player) {
        int slot = findAmmo(player);
        if (slot < 0) {
            return false;
        }

        // Always takes from the lowest-index slot that holds a shard.
        player.getInventory().getItem(slot).shrink(1);
        return true;
    }

    /** Slot index of the first echo shard in the inventory, or -1. */
    private static int findAmmo(Player player) {
        Inventory inventory = player.getInventory();
        // Scans every slot the inventory reports, in index order.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack inSlot = inventory.getItem(i);
            if (!inSlot.isEmpty() && inSlot.is(Items.ECHO_SHARD)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> consumer, TooltipFlag flag) {
        // Shows full-draw damage. Actual hits are scaled by draw power.
        consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.damage",
                formatDamage(stack)).withStyle(ChatFormatting.GOLD));
        consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.ammo")
                .withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.draw")
                .withStyle(ChatFormatting.GRAY));

        if (getEnchantmentLevel(stack, Enchantments.POWER) > 0) {
            consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.enchant.power",
                    getEnchantmentLevel(stack, Enchantments.POWER), formatDamage(stack))
                    .withStyle(ChatFormatting.AQUA));
        }
        if (getEnchantmentLevel(stack, Enchantments.PUNCH) > 0) {
            consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.enchant.punch",
                    getEnchantmentLevel(stack, Enchantments.PUNCH))
                    .withStyle(ChatFormatting.AQUA));
        }
        int overlimit = getEnchantmentLevel(stack, OVERLIMIT);
        if (overlimit > 0) {
            consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.enchant.overlimit",
                    overlimit, getRangeBonus(stack), getRange(stack))
                    .withStyle(ChatFormatting.AQUA));
        }
        int trueSonicBoom = getEnchantmentLevel(stack, TRUE_SONIC_BOOM);
        if (trueSonicBoom > 0) {
            consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.enchant.true_sonic_boom",
                    trueSonicBoom, getCarveRadius(trueSonicBoom))
                    .withStyle(ChatFormatting.AQUA));
        }

        if (flag.isAdvanced()) {
            consumer.accept(Component.translatable("item.fendelio.echo_wave_bow.advanced")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
