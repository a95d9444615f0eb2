/*
 * Tests the rift shield without Curios: a rift necklace in the off hand gains and raises the
 * shield from an active sculk sensor, the shield absorbs damage and drops tiers, the rift potions
 * brew and give a timed shield, an echo charm in the off hand doubles some hits, and
 * RiftShieldHelper's tier table holds. The shield is a RIFT_SHIELD effect whose amplifier is the
 * tier, paired with a stored amount and stored level read through RiftShieldHelper; tier t holds 4
 * * (t + 1) points. The helpers are static so CuriosShieldTest can reuse them.
 */
package com.fendelio.shield;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.compat.AccessorySupport;
import com.fendelio.content.RiftShieldHelper;
import com.fendelio.registry.ModEffects;
import com.fendelio.registry.ModItems;
import com.fendelio.registry.ModPotions;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.golem.SnowGolem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** Rift Necklace, Rift Shield, potions and Echo Charm without Curios: accessories count in the off hand. */
class RiftShieldTest {
    static MobEffectInstance shield(GameWorld w) {
        return w.player.getEffect(ModEffects.RIFT_SHIELD);
    }

    static void placeActiveSensor(GameWorld w) {
        // The sensor is set straight to the ACTIVE phase, so no vibration is needed to trigger the
        // necklace.
        w.level.setBlock(new BlockPos(5, 64, 3), Blocks.SCULK_SENSOR.defaultBlockState()
                .setValue(SculkSensorBlock.PHASE, SculkSensorPhase.ACTIVE), 3);
    }

    static List<String> tooltip(GameWorld w, Item item) {
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.of(w.level), w.player, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
    }

    static void hit(GameWorld w, float amount) {
        // Deals generic damage through the server-side hurt path.
        w.player.hurtServer(w.level, w.level.damageSources().generic(), amount);
    }

    @Test
    void sculkPulseGrantsTier0OnEvenTickThenRaisesEvery40TicksUpTo4() {
        GameWorld w = new GameWorld();
        w.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.RIFT_NECKLACE.get()));
        placeActiveSensor(w);
        w.tick(); // game time 1: odd, no scan
        assertNull(shield(w));
        w.tick();
        // Tier 0 lasts indefinitely and holds 4 points.
        assertEquals(0, shield(w).getAmplifier());
        assertTrue(shield(w).isInfiniteDuration());
        assertEquals(4f, RiftShieldHelper.getShield(w.player));
        w.tick(39); // time 41: still cooling down
        assertEquals(0, shield(w).getAmplifier());
        w.tick(); // time 42
        assertEquals(1, shield(w).getAmplifier());
        w.tick(160); // pulses at 82, 122, 162, 202
        // Tier 4 holds 20 points, which is 4 * 5.
        assertEquals(4, shield(w).getAmplifier());
        assertEquals(20f, RiftShieldHelper.getShield(w.player));
    }

    @Test
    void shieldSoaksHitsStepsDownBreaksSkipsCreativeAndEndsWithoutNecklace() {
        GameWorld w = new GameWorld();
        ServerPlayer p = w.player;
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.RIFT_NECKLACE.get()));
        // A 600-tick tier 4 effect; one tick fills the amount to 20.
        p.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, 600, 4));
        w.tick();
        assertEquals(20f, RiftShieldHelper.getShield(p));
        hit(w, 11f);
        // 11 damage leaves 9, which falls in tier 2 because 8 < 9 <= 12; the duration carries on
        // at 599 instead of restarting.
        assertEquals(9f, RiftShieldHelper.getShield(p));
        assertEquals(2, shield(w).getAmplifier());
        assertEquals(599, shield(w).getDuration());
        hit(w, 15f); // more than is left: breaks, nothing reaches health
        assertNull(shield(w));
        // Breaking the shield also resets the stored level to NO_LEVEL.
        assertEquals(RiftShieldHelper.NO_LEVEL, RiftShieldHelper.getStoredLevel(p));
        assertEquals(20f, p.getHealth());

        // A duration of -1 makes the tier 0 shield infinite.
        p.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, -1, 0));
        w.tick();
        p.setGameMode(GameType.CREATIVE);
        // Out-of-world damage lowers a creative player's health from 20 to 17 and leaves the
        // shield's 4 points untouched.
        p.hurtServer(w.level, w.level.damageSources().fellOutOfWorld(), 3f);
        assertEquals(17f, p.getHealth());
        assertEquals(4f, RiftShieldHelper.getShield(p));
        // Taking off the necklace ends even an infinite shield on the next tick; a timed shield
        // from a potion survives without the necklace, as the next test shows.
        p.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        w.tick();
        assertNull(shield(w));
        assertEquals(0f, RiftShieldHelper.getShield(p));
    }

    static PotionContents brew(GameWorld w, Holder<Potion> from, Item ingredient) {
        ItemStack bottle = new ItemStack(Items.POTION);
        bottle.set(DataComponents.POTION_CONTENTS, new PotionContents(from));
        // mix returns the brewed stack, and its potion contents are compared with the expected
        // potion.
        return w.server.potionBrewing().mix(new ItemStack(ingredient), bottle).get(DataComponents.POTION_CONTENTS);
    }

    @Test
    void brewingMixesAndDrinkingRiftShieldGivesTheTimedShield() {
        GameWorld w = new GameWorld();
        // A rift shard turns awkward into rift shield, redstone turns rift shield into the long
        // version, and void essence makes rift burst.
        assertTrue(brew(w, Potions.AWKWARD, ModItems.RIFT_SHARD.get()).is(ModPotions.RIFT_SHIELD));
        assertTrue(brew(w, ModPotions.RIFT_SHIELD, Items.REDSTONE).is(ModPotions.LONG_RIFT_SHIELD));
        assertTrue(brew(w, Potions.AWKWARD, ModItems.VOID_ESSENCE.get()).is(ModPotions.RIFT_BURST));

        ServerPlayer p = w.player;
        ItemStack drink = new ItemStack(Items.POTION);
        drink.set(DataComponents.POTION_CONTENTS, new PotionContents(ModPotions.RIFT_SHIELD));
        p.setItemInHand(InteractionHand.MAIN_HAND, drink);
        drink.use(w.level, p, InteractionHand.MAIN_HAND);
        // 32 ticks cover drinking the potion, after which the shield has 4800 ticks left.
        w.tick(32);
        assertEquals(4800, shield(w).getDuration());
        assertEquals(4f, RiftShieldHelper.getShield(p));
        w.tick(100); // no necklace: a timed shield stays
        assertEquals(4700, shield(w).getDuration());
        // Removing the effect also zeroes the amount and clears the stored level.
        p.removeEffect(ModEffects.RIFT_SHIELD);
        assertEquals(0f, RiftShieldHelper.getShield(p));
        assertEquals(RiftShieldHelper.NO_LEVEL, RiftShieldHelper.getStoredLevel(p));
    }

    /**
     * Resets the golem to 4 health before each hit so a kill never cuts the damage short; with the
     * player's base attack of 1, the total counts 1 per plain hit and 2 per doubled one.
     */
    static float dealt(GameWorld w, SnowGolem golem, int hits) {
        float total = 0;
        for (int i = 0; i < hits; i++) {
            golem.setHealth(4f);
            w.player.attack(golem);
            total += 4f - golem.getHealth();
        }
        return total;
    }

    @Test
    void echoCharmInOffHandDoublesSixInTenHitsAndTooltipNamesTheOffHand() {
        GameWorld w = new GameWorld();
        w.level.setSeed(7);
        SnowGolem golem = EntityType.SNOW_GOLEM.create(w.level, EntitySpawnReason.COMMAND);
        Item charm = ModItems.ECHO_CHARM.get();
        assertEquals(1000f, dealt(w, golem, 1000));
        // A charm held in the main hand does not count as worn.
        w.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(charm));
        assertFalse(AccessorySupport.isWorn(w.player, charm));
        w.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(charm));
        assertTrue(AccessorySupport.isWorn(w.player, charm));
        // About 600 of the 1000 hits are doubled; seed 7 keeps the total within the 50 tolerance.
        assertEquals(1600f, dealt(w, golem, 1000), 50f); // 1000 + doubled hits
        List<String> lines = tooltip(w, charm);
        assertTrue(lines.containsAll(List.of("Works when held in the off hand", "Curios is not installed")), lines::toString);
        assertFalse(lines.contains("Worn in the charm slot"));
    }

    @Test
    void levelForAndTierTable() {
        for (int tier = 0; tier <= 4; tier++) {
            // The capacities are 4, 8, 12, 16 and 20 for tiers 0 to 4.
            assertEquals(4f * (tier + 1), RiftShieldHelper.getMaxShield(tier));
        }
        // levelFor picks the lowest tier whose capacity holds the amount: 0 gives NO_LEVEL, 4 fits
        // tier 0, 4.1 needs tier 1, and 25, above every tier, still returns 4.
        assertEquals(RiftShieldHelper.NO_LEVEL, RiftShieldHelper.levelFor(0f));
        assertEquals(0, RiftShieldHelper.levelFor(4f));
        assertEquals(1, RiftShieldHelper.levelFor(4.1f));
        assertEquals(4, RiftShieldHelper.levelFor(25f));
    }

    @Test
    void aTierChangeCapsTheShieldButNeverRefillsIt() {
        GameWorld w = new GameWorld();
        ServerPlayer p = w.player;
        p.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, 600, 1));
        RiftShieldHelper.setShield(p, 14f); // data left from a tier 3 shield
        RiftShieldHelper.setStoredLevel(p, 3);
        w.tick();
        // The tier 1 effect caps the 14 leftover points at its capacity of 8.
        assertEquals(8f, RiftShieldHelper.getShield(p));
        hit(w, 2f);
        // Moving up to tier 3, capacity 16, keeps the 6 left after the 2-point hit rather than
        // refilling, while the stored level follows the new tier.
        p.addEffect(new MobEffectInstance(ModEffects.RIFT_SHIELD, 600, 3));
        w.tick();
        assertEquals(6f, RiftShieldHelper.getShield(p));
        assertEquals(3, RiftShieldHelper.getStoredLevel(p));
    }
}
