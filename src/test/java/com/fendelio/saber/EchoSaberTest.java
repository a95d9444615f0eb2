/*
 * Tests the echo saber in a GameWorld: the resonance meter charged by melee hits and kills, the
 * heal and bonus damage, the nova released by a primed hit, the right-click dash, meter decay, the
 * enchantment glint and tooltip, and the stabilizer and nova power tables. saber() equips a new
 * saber with a given resonance, shade() summons a void shade at floor height, hit() measures the
 * health lost to one attack, and dash() uses the held item. Constants such as LOW_HEALTH_BONUS
 * come from EchoSaberItem.
 */
package com.fendelio.saber;

import static com.fendelio.content.EchoSaberItem.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.VoidShadeEntity;
import com.fendelio.registry.ModEntities;
import com.fendelio.registry.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Echo Saber's melee, nova, dash, decay, glint and tooltip, run through the host. */
class EchoSaberTest {
    /**
     * JUnit's default lifecycle creates one instance per test method, so each test gets a fresh
     * world and player.
     */
    final GameWorld world = new GameWorld();
    final ServerPlayer player = world.player;

    ItemStack saber(int resonance) {
        ItemStack stack = new ItemStack(ModItems.ECHO_SABER.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        setResonance(stack, resonance);
        return stack;
    }

    void enchant(ItemStack stack, ResourceKey<Enchantment> key, int level) {
        // Looks the enchantment up by key in the level's registry; orElseThrow fails the test if
        // the key is not registered.
        stack.enchant(world.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), level);
    }

    VoidShadeEntity shade(double x, double z) {
        VoidShadeEntity mob = ModEntities.VOID_SHADE.get().create(world.level, EntitySpawnReason.MOB_SUMMONED);
        mob.setPos(x, 64, z);
        world.level.addFreshEntity(mob);
        return mob;
    }

    /**
     * Damage is measured as health lost, so a killing blow reports at most the health the target
     * had left.
     */
    float hit(VoidShadeEntity mob) {
        float before = mob.getHealth();
        player.attack(mob);
        return before - mob.getHealth();
    }

    /**
     * A shade at 1 health right in front dies to one attack, which adds both the hit and the kill
     * resonance.
     */
    void kill() {
        VoidShadeEntity mob = shade(1.5, 0.5);
        mob.setHealth(1.0F);
        player.attack(mob);
    }

    InteractionResult dash() {
        return player.getMainHandItem().use(world.level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void meleeChargesHealsOnKillAddsBonusesAndReleasesTheNova() {
        ItemStack stack = saber(0);
        VoidShadeEntity target = shade(1.5, 0.5);
        // The first hit, at meter 0, sets the plain-damage baseline and charges the meter to 1.
        float plain = hit(target);
        assertEquals(1, getResonance(stack));
        target.setHealth(target.getMaxHealth());
        player.setHealth(8.0F); // 40% of 20: Reactive Slash
        // At 8 health the hit deals plain damage plus LOW_HEALTH_BONUS.
        assertEquals(plain + LOW_HEALTH_BONUS, hit(target), 1e-4);
        target.setHealth(1.0F);
        hit(target);
        assertTrue(target.isDeadOrDying());
        assertEquals(4, getResonance(stack)); // +1 a hit, +1 more for the kill
        // The kill heals the player by 2, from 8 to 10.
        assertEquals(10.0F, player.getHealth(), 1e-4);

        player.setHealth(20.0F);
        VoidShadeEntity next = shade(1.5, 0.5);
        assertEquals(plain, hit(next), 1e-4); // meter 4 -> 5: full, no nova yet
        assertEquals(5, getResonance(stack));
        VoidShadeEntity bystander = shade(-2.5, 0.5);
        VoidShadeEntity far = shade(8.5, 0.5);
        // A creative player standing near the blast checks that the nova spares creative players
        // as well as the wielder.
        ServerPlayer creative = new ServerPlayer(world.level);
        creative.setGameMode(GameType.CREATIVE);
        creative.setPos(0.5, 64, 2.5);
        world.level.addFreshEntity(creative);
        next.setHealth(next.getMaxHealth());
        assertEquals(plain + FULL_CHARGE_BONUS + NOVA_DAMAGE, hit(next), 1e-4); // the primed hit
        assertEquals(1, getResonance(stack)); // the meter restarts, then this hit counts
        // The bystander at x -2.5 takes NOVA_DAMAGE, glows and is pushed away along -x and upward;
        // the shade at x 8.5 is out of range and keeps full health.
        assertEquals(bystander.getMaxHealth() - NOVA_DAMAGE, bystander.getHealth(), 1e-4);
        assertTrue(bystander.hasEffect(MobEffects.GLOWING));
        assertTrue(bystander.getDeltaMovement().x < 0 && bystander.getDeltaMovement().y > 0);
        assertEquals(far.getMaxHealth(), far.getHealth());
        assertFalse(creative.hasEffect(MobEffects.GLOWING));
        assertFalse(player.hasEffect(MobEffects.GLOWING));
    }

    @Test
    void dashBlinksAlongTheViewStopsShortOfAWallAndCoolsDown() {
        ItemStack stack = saber(3);
        enchant(stack, DASH_REACH, 1);
        player.setYRot(-90.0F); // looking along +x
        assertEquals(InteractionResult.SUCCESS, dash());
        assertEquals(0.5 + 12.0, player.getX(), 1e-4); // 9 + 3 for Dash Reach I
        assertEquals(64.0, player.getY(), 1e-4);
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
        // The dash costs one resonance, taking it from 3 to 2.
        assertEquals(2, getResonance(stack));
        assertEquals(InteractionResult.FAIL, dash()); // cooling down: nothing spent
        assertEquals(2, getResonance(stack));
        // Waiting out DASH_COOLDOWN_TICKS allows the next dash.
        world.tick(DASH_COOLDOWN_TICKS);
        // A two-high wall at x 16 cuts the blink short: the player stops before the wall face,
        // less half the body width, but still past 14.
        world.level.setBlock(new BlockPos(16, 64, 0), Blocks.STONE.defaultBlockState(), 3);
        world.level.setBlock(new BlockPos(16, 65, 0), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, dash());
        assertTrue(player.getX() < 16.0 - player.getBbWidth() / 2 && player.getX() > 14.0, "x " + player.getX());
        assertEquals(1, getResonance(stack));
    }

    @Test
    void dashFailsSpendingNothingWithoutResonanceTooShortOrWithNoRoom() {
        ItemStack stack = saber(0);
        player.setYRot(-90.0F);
        assertEquals(InteractionResult.FAIL, dash()); // no resonance
        setResonance(stack, 2);
        player.setPos(0.25, 64, 0.5);
        world.level.setBlock(new BlockPos(2, 65, 0), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.FAIL, dash()); // wall ahead: a 1.25-block blink is under 1.5
        world.level.removeBlock(new BlockPos(2, 65, 0), false);
        for (int x = 1; x <= 12; x++) { // waist-high wall: the eye ray is clear, no spot fits the body
            world.level.setBlock(new BlockPos(x, 64, 0), Blocks.STONE.defaultBlockState(), 3);
        }
        assertEquals(InteractionResult.FAIL, dash());
        // None of the three failures moves the player, spends resonance or starts the item
        // cooldown.
        assertEquals(0.25, player.getX());
        assertEquals(2, getResonance(stack));
        assertFalse(player.getCooldowns().isOnCooldown(stack));
    }

    @Test
    void idleMeterDecaysInTheMainHandGlowsWhenFullAndShowsItsTooltip() {
        ItemStack stack = saber(2);
        kill(); // meter 4, decay timer starts
        // For RESONANCE_GRACE_TICKS after the kill the meter holds at 4; one more tick lowers it
        // by 1.
        world.tick((int) RESONANCE_GRACE_TICKS);
        assertEquals(4, getResonance(stack));
        world.tick();
        assertEquals(3, getResonance(stack));

        enchant(stack, NOVA_POWER, 2);
        enchant(stack, RESONANCE_STABILIZER, 2); // limit 3: the meter is full
        // The glint shows while the meter is at its limit, 3 of 3, and goes away at 2.
        assertTrue(stack.hasFoil());
        List<String> lines = stack.getTooltipLines(Item.TooltipContext.of(world.level), player, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        assertTrue(lines.contains("Resonance: 3 / 3"), lines.toString());
        // Nova Power 2 gives 11 damage, matching the table in the last test.
        assertTrue(lines.contains("Nova Power 2: nova deals 11 damage"), lines.toString());
        assertTrue(lines.contains("Resonance Stabilizer 2: the nova primes at 3 resonance"), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("Right-click: shadow dash")), lines.toString());
        setResonance(stack, 2);
        assertFalse(stack.hasFoil());
    }

    @Test
    void decayOnlyInTheMainHandOfANonCreativePlayer() {
        ItemStack stack = saber(2);
        kill();
        player.getInventory().setSelectedSlot(1); // saber now in hotbar slot 0, not in hand
        world.tick((int) RESONANCE_GRACE_TICKS + 5);
        assertEquals(4, getResonance(stack));
        player.getInventory().setSelectedSlot(0);
        // In creative the meter also holds; back in survival a single tick removes one, because
        // the grace period has already run out.
        player.setGameMode(GameType.CREATIVE);
        world.tick(5);
        assertEquals(4, getResonance(stack));
        player.setGameMode(GameType.SURVIVAL);
        world.tick();
        assertEquals(3, getResonance(stack));
    }

    @Test
    void stabilizerLimitClampsTheStoredMeterAndNovaPowerCapsAtV() {
        // The limit by stabilizer level is 5 at level 0 and drops by one per level, staying at 2
        // from level 3 upward.
        assertArrayEquals(new int[] { 5, 4, 3, 2, 2, 2 },
                java.util.stream.IntStream.rangeClosed(0, 5).map(l -> getResonanceLimit(l)).toArray());
        ItemStack stack = saber(5);
        enchant(stack, RESONANCE_STABILIZER, 3);
        // Enchanting after the fact clamps the existing meter of 5 down to the new limit of 2.
        assertEquals(2, getResonance(stack));

        // The index is the Nova Power level: index 0 is the unenchanted 6, and level 6 gives the
        // same 18 as level 5.
        float[] expected = { 6, 9, 11, 13, 15, 18, 18 };
        for (int level = 1; level <= 6; level++) {
            ItemStack powered = new ItemStack(ModItems.ECHO_SABER.get());
            enchant(powered, NOVA_POWER, level);
            assertEquals(expected[level], getNovaDamage(powered), 1e-4, "Nova Power " + level);
        }
        // This stack has only the stabilizer, so its nova damage is the unenchanted value.
        assertEquals(expected[0], getNovaDamage(stack));
    }
}
