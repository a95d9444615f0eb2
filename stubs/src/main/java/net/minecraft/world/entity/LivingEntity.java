// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected final EntityEquipment equipment = new EntityEquipment();
    // Stacks whose attribute modifiers are applied now, per slot.
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration;
    public float yHeadRot;
    public float yBodyRot;
    public boolean swinging;
    public InteractionHand swingingArm;
    public int swingTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private Player lastHurtByPlayer;
    private Entity lastHurtMob;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.attributes.standinOnDirty(this::onAttributeUpdated);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS);
    }

    // ---- attributes and health ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    protected void onAttributeUpdated(AttributeInstance instance) {
        if (instance.getAttribute().value() == Attributes.MAX_HEALTH.value() && health > getMaxHealth()) {
            setHealth(getMaxHealth());
        }
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    /**
     * This stub posts no LivingHealEvent, unlike NeoForge, where listeners can change or cancel
     * the amount first.
     */
    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    // ---- effects ----

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    /**
     * In this stub every effect applies; the game refuses some by entity-type tags, and NeoForge
     * lets MobEffectEvent.Applicable deny one.
     */
    public boolean canBeAffected(MobEffectInstance instance) {
        return true;
    }

    public final boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    /**
     * Unlike NeoForge, this stub posts no MobEffectEvent.Added.
     */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        if (!canBeAffected(instance)) {
            return false;
        }
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance current = activeEffects.get(effect);
        if (current == null) {
            activeEffects.put(effect, instance);
            effect.addAttributeModifiers(attributes, instance.getAmplifier());
            return true;
        }
        if (current.update(instance)) {
            effect.removeAttributeModifiers(attributes);
            effect.addAttributeModifiers(attributes, current.getAmplifier());
            return true;
        }
        return false;
    }

    /** Posts MobEffectEvent.Remove; a cancelled event keeps the effect. */
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = activeEffects.get(effect.value());
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance)).isCanceled()) {
            return false;
        }
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed == null) {
            return false;
        }
        effect.value().removeAttributeModifiers(attributes);
        return true;
    }

    /** Removes the effect without posting events (the client's sync uses it). */
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) {
            effect.value().removeAttributeModifiers(attributes);
        }
        return removed;
    }

    protected void tickEffects() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        List<MobEffectInstance> expired = new ArrayList<>();
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tickServer(serverLevel, this)) {
                expired.add(instance);
            }
        }
        for (MobEffectInstance instance : expired) {
            MobEffect effect = instance.getEffect().value();
            if (activeEffects.get(effect) == instance) {
                NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                activeEffects.remove(effect);
                effect.removeAttributeModifiers(attributes);
            }
        }
    }

    // ---- equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    /** Sets the slot and at once swaps the attribute modifiers of the old and new stack. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.set(slot, stack);
        refreshEquipment(slot);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }

    /** Applies modifier changes for every slot whose stack changed since the last check (as each tick does). */
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            refreshEquipment(slot);
        }
    }

    /**
     * This stub compares stacks by identity, where the game compares their contents, and it posts
     * no LivingEquipmentChangeEvent as NeoForge does.
     */
    private void refreshEquipment(EquipmentSlot slot) {
        ItemStack current = getItemBySlot(slot);
        ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
        if (current == last) {
            return;
        }
        for (ItemAttributeModifiers.Entry entry : modifiersOf(last)) {
            if (entry.slot().test(slot)) {
                AttributeInstance instance = getAttribute(entry.attribute());
                if (instance != null) {
                    instance.removeModifier(entry.modifier().id());
                }
            }
        }
        for (ItemAttributeModifiers.Entry entry : modifiersOf(current)) {
            if (entry.slot().test(slot)) {
                AttributeInstance instance = getAttribute(entry.attribute());
                if (instance != null) {
                    instance.removeModifier(entry.modifier().id());
                    instance.addTransientModifier(entry.modifier());
                }
            }
        }
        lastEquipment.put(slot, current);
    }

    private static List<ItemAttributeModifiers.Entry> modifiersOf(ItemStack stack) {
        if (stack.isEmpty()) {
            return List.of();
        }
        return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers();
    }

    public void swing(InteractionHand hand) {
        swinging = true;
        swingingArm = hand;
        swingTime = 0;
    }

    // ---- item use ----

    public void startUsingItem(InteractionHand hand) {
        // NeoForge posts LivingEntityUseItemEvent.Start here, which can cancel the use or change
        // its duration; this stub posts none.
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) {
            return;
        }
        useItem = stack;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
        usedHand = hand;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0) {
            completeUsingItem();
        }
    }

    protected void completeUsingItem() {
        ItemStack used = useItem;
        ItemStack result = used.getItem().finishUsingItem(used, level(), this);
        stopUsingItem();
        if (result != used) {
            setItemInHand(usedHand, result);
        }
    }

    public void releaseUsingItem() {
        if (isUsingItem()) {
            ItemStack used = useItem;
            used.getItem().releaseUsing(used, level(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    // ---- damage ----

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }

    public void setLastHurtByPlayer(Player player) {
        this.lastHurtByPlayer = player;
    }

    public void setLastHurtMob(Entity entity) {
        this.lastHurtMob = entity;
    }

    /**
     * In this stub only a removed entity counts as invulnerable; the game also weighs the
     * invulnerable flag, creative attackers and damage-type rules such as fire immunity.
     */
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isRemoved();
    }

    public boolean canBeSeenAsEnemy() {
        return !isRemoved() && isAlive();
    }

    public boolean canAttack(LivingEntity target) {
        return target.canBeSeenAsEnemy();
    }

    /**
     * Host damage flow: LivingIncomingDamageEvent (cancel or zero stops it), Resistance,
     * LivingDamageEvent.Pre (new damage), health loss, LivingDamageEvent.Post, knockback, death.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Unlike the game, this stub keeps no invulnerability window after a hit, so each call
        // deals full damage, and it applies no shield blocking, armor or absorption.
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) {
            return false;
        }
        amount = incoming.getAmount();
        if (amount <= 0.0F) {
            return false;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
            if (living instanceof Player player) {
                setLastHurtByPlayer(player);
            }
        }
        actuallyHurt(level, source, amount);
        hurtTime = hurtDuration = 10;
        Vec3 from = source.getSourcePosition();
        if (from != null) {
            double dx = from.x - getX();
            double dz = from.z - getZ();
            if (dx * dx + dz * dz > 1.0E-8D) {
                knockback(0.4F, dx, dz);
            }
        }
        if (isDeadOrDying()) {
            playSound(getDeathSound(), getSoundVolume(), 1.0F);
            die(source);
        } else {
            playSound(getHurtSound(source), getSoundVolume(), 1.0F);
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        float afterEffects = getDamageAfterMagicAbsorb(source, amount);
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount, afterEffects));
        float damage = pre.getNewDamage();
        if (damage > 0.0F) {
            setHealth(getHealth() - damage);
        }
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, Math.max(0.0F, damage)));
    }

    /**
     * The game also skips Resistance for sources tagged to bypass it and subtracts enchantment
     * protection; this stub applies only the Resistance cut, so amplifier 1 gives reduction 10 and
     * keeps 15/25 of the damage.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
        if (resistance != null) {
            int reduction = (resistance.getAmplifier() + 1) * 5;
            amount = Math.max(amount * (25 - reduction) / 25.0F, 0.0F);
        }
        return amount;
    }

    /**
     * NeoForge posts LivingKnockBackEvent before this scaling, which lets listeners change or
     * cancel the push; this stub does not.
     */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0D - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0D) {
            return;
        }
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0D, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0D - push.x, onGround() ? Math.min(0.4D, motion.y / 2.0D + strength) : motion.y,
                motion.z / 2.0D - push.z);
    }

    /**
     * NeoForge posts a cancellable LivingDeathEvent before this; this stub does not.
     */
    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        if (source.getEntity() instanceof LivingEntity killer) {
            killer.setLastHurtMob(this);
        }
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
        }
    }

    /**
     * Only custom drops happen here; the game also rolls the loot table, drops equipment and
     * experience, and posts LivingDropsEvent. Any player hit ever recorded counts as recent, where
     * the game forgets it after a timer.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        dropCustomDeathLoot(level, source, lastHurtByPlayer != null);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            super.playSound(sound, volume, pitch);
        }
    }

    // ---- ticking ----

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
        tickEffects();
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        detectEquipmentUpdates();
        if (swinging && ++swingTime >= 6) {
            swinging = false;
            swingTime = 0;
        }
        if (!isRemoved() && !isDeadOrDying()) {
            aiStep();
        }
    }

    public void aiStep() {
        if (level() instanceof ServerLevel) {
            serverAiStep();
        }
        travel(getDeltaMovement());
    }

    protected void serverAiStep() {
    }

    /** Host travel: gravity (unless no-gravity), a straight move, then simple drag. */
    public void travel(Vec3 motion) {
        // Friction is fixed here, 0.546 on the ground and 0.91 in the air; the game uses block
        // slipperiness, the movement speed attribute and fluid physics.
        double dy = motion.y;
        if (!isNoGravity()) {
            dy -= hasEffect(MobEffects.SLOW_FALLING) && dy <= 0.0D ? 0.01D : 0.08D;
        }
        move(MoverType.SELF, new Vec3(motion.x, dy, motion.z));
        Vec3 after = getDeltaMovement();
        double friction = onGround() ? 0.546D : 0.91D;
        double newY = isNoGravity() ? after.y * 0.91D : (onGround() ? 0.0D : dy * 0.98D);
        setDeltaMovement(after.x * friction, newY, after.z * friction);
    }
}
