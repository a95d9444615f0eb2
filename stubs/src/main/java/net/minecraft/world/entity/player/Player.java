// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.1D)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean mayBuild() {
        return abilities.mayBuild;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // Main hand is the selected hotbar slot; armor and off hand live in the equipment.
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setSelectedItem(stack);
            equipment.set(slot, stack);
            detectEquipmentUpdates();
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    /**
     * The game's player is also immune to drowning, fall, fire and freeze damage when their game
     * rules are off; this stub has none of those checks.
     */
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // The void's damage gets through a creative or spectator player's invulnerability.
        return super.isInvulnerableTo(level, source) || abilities.invulnerable && !source.is(DamageTypes.FELL_OUT_OF_WORLD);
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return !abilities.invulnerable && !isSpectator() && super.canBeSeenAsEnemy();
    }

    /** Posts PlayerTickEvent.Pre, ticks the living entity, cooldowns and inventory, posts PlayerTickEvent.Post. */
    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        cooldowns.tick();
        inventory.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    // Players are moved by their client, not by server physics.
    @Override
    public void travel(Vec3 motion) {
    }

    @Override
    protected void tickDeath() {
        deathTime++;
    }

    /**
     * Host melee: attack damage attribute plus the held item's getAttackDamageBonus, dealt as a
     * player attack; on a hit the item's hurtEnemy and postHurtEnemy run.
     */
    public void attack(Entity target) {
        // No attack-strength cooldown, critical hit, sweep, knockback or enchantment damage here,
        // unlike the game's player attack.
        if (!(level() instanceof ServerLevel level) || !target.isAlive()) {
            return;
        }
        detectEquipmentUpdates();
        ItemStack weapon = getWeaponItem();
        DamageSource source = damageSources().playerAttack(this);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (!weapon.isEmpty()) {
            damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
        }
        swing(InteractionHand.MAIN_HAND);
        if (!target.hurtServer(level, source, damage)) {
            return;
        }
        setLastHurtMob(target);
        if (target instanceof LivingEntity living && !weapon.isEmpty()) {
            Item item = weapon.getItem();
            item.hurtEnemy(weapon, living, this);
            item.postHurtEnemy(weapon, living, this);
        }
    }
}
