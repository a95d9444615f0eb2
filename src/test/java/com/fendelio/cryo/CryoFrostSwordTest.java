/*
 * Tests the Cryo Frost Sword in a GameWorld. Right-click throws an ice spike that spends
 * durability and hits for base, Sharpness and cold damage. A melee hit adds the cold bonus plus
 * Slowness V and Weakness V, and a zero-damage hit or another weapon gets neither. Holding the
 * sword freezes source water with air above, under and ahead of the player, into frosted ice.
 */
package com.fendelio.cryo;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.IceSpikeEntity;
import com.fendelio.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Cryo Frost Sword's throw, melee hit and frost walk. */
class CryoFrostSwordTest {
    private final GameWorld world = new GameWorld();
    private final ServerPlayer player = world.player;

    /**
     * Equips a fresh, unenchanted sword and returns that same stack for enchanting and durability
     * checks.
     */
    private ItemStack holdSword() {
        ItemStack sword = new ItemStack(ModItems.CRYO_FROST_SWORD.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        return sword;
    }

    private ServerPlayer target(double z) {
        ServerPlayer target = new ServerPlayer(world.level);
        target.setPos(0.5, 64, z);
        world.level.addFreshEntity(target);
        return target;
    }

    /**
     * Counts spikes still in the level; a discarded spike drops out.
     */
    private long spikes() {
        return world.level.getAllEntities().stream().filter(e -> e instanceof IceSpikeEntity).count();
    }

    @Test
    void throwSpawnsSpikeThatHitsWithSharpnessAndBreaksOnBlocks() {
        ItemStack sword = holdSword();
        sword.enchant(world.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .get(Enchantments.SHARPNESS).orElseThrow(), 3);
        ServerPlayer target = target(4.5);

        // The throw spawns one spike and costs one durability.
        assertEquals(InteractionResult.SUCCESS, sword.use(world.level, player, InteractionHand.MAIN_HAND));
        assertEquals(1, spikes());
        assertTrue(world.level.soundLog.contains(SoundEvents.SNOWBALL_THROW));
        assertEquals(1, sword.getDamageValue());
        // An immediate second use fails, yet five ticks later no cooldown is left on the sword.
        assertEquals(InteractionResult.FAIL, sword.use(world.level, player, InteractionHand.MAIN_HAND));
        world.tick(5);
        assertEquals(0, spikes());
        // 4 damage + Sharpness 3 + cold 2; a spike owned by the sword's holder is no melee hit: no Slowness.
        assertEquals(20 - 9, target.getHealth(), 1e-4);
        assertNull(target.getEffect(MobEffects.SLOWNESS));
        assertFalse(player.getCooldowns().isOnCooldown(sword));

        // Thrown straight down, the spike hits the floor within two ticks and breaks, costing a
        // second point of durability.
        player.setXRot(90); // looking down at the floor
        assertEquals(InteractionResult.SUCCESS, sword.use(world.level, player, InteractionHand.MAIN_HAND));
        world.tick(2);
        assertEquals(0, spikes());
        assertEquals(2, sword.getDamageValue());
    }

    @Test
    void meleeHitAddsColdBonusAndSlownessWeaknessV() {
        holdSword();
        ServerPlayer target = target(1.5);
        player.attack(target);
        // The sword hits for 12 here, and the cold bonus is 2 for a player who is not fire-immune,
        // so 6 health is left.
        assertEquals(20 - 12 - IceSpikeEntity.bonusDamage(target), target.getHealth(), 1e-4);
        for (MobEffectInstance effect : new MobEffectInstance[] {
                target.getEffect(MobEffects.SLOWNESS), target.getEffect(MobEffects.WEAKNESS)}) {
            // Amplifier 4 is level V, and 200 ticks is ten seconds.
            assertEquals(4, effect.getAmplifier());
            assertEquals(200, effect.getDuration());
        }
    }

    @Test
    void meleeFilterSkipsOtherWeaponAndZeroHit() {
        // A stick deals 1 damage, and no effect is added because only the sword's hits are
        // handled.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
        LivingEntity stickTarget = target(1.5);
        player.attack(stickTarget);
        assertEquals(19, stickTarget.getHealth(), 1e-4);
        assertNull(stickTarget.getEffect(MobEffects.SLOWNESS));

        holdSword();
        LivingEntity shielded = target(1.5);
        shielded.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 100, 4)); // takes no damage
        player.attack(shielded);
        // A hit that deals no damage adds neither effect.
        assertEquals(20, shielded.getHealth(), 1e-4);
        assertNull(shielded.getEffect(MobEffects.SLOWNESS));
        assertNull(shielded.getEffect(MobEffects.WEAKNESS));
    }

    private BlockState at(int x, int y, int z) {
        return world.level.getBlockState(new BlockPos(x, y, z));
    }

    /**
     * Places water at y 63, under the player's feet; level 0 is a source block and higher levels
     * are flowing water.
     */
    private void water(int x, int z, int level) {
        world.level.setBlock(new BlockPos(x, 63, z),
                Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, level), 3);
    }

    @Test
    void frostWalkFreezesSquareUnderFeetAndAheadWhenMoving() {
        holdSword();
        // Lays a row of source water from x -2 to x 4. A standing player freezes x -2 to x 2, two
        // blocks each side, and x 3 stays water.
        for (int x = -2; x <= 4; x++) {
            water(x, 0, 0);
        }
        world.tick();
        for (int x = -2; x <= 2; x++) {
            assertTrue(at(x, 63, 0).is(Blocks.FROSTED_ICE), "x=" + x);
        }
        assertTrue(at(3, 63, 0).is(Blocks.WATER));

        water(1, 0, 0); // the 3x3 probe near the feet must find water again
        // Moving +x at 0.2 per tick pushes the frozen area one block ahead, freezing x 3 but not x
        // 4.
        player.setDeltaMovement(new Vec3(0.2, 0, 0));
        world.tick();
        assertTrue(at(3, 63, 0).is(Blocks.FROSTED_ICE));
        assertTrue(at(4, 63, 0).is(Blocks.WATER));
    }

    @Test
    void frostWalkOnlyFreezesSourceWaterWithAirAbove() {
        holdSword();
        water(1, 0, 0);
        water(-1, 0, 1); // flowing
        water(0, 1, 0);
        world.level.setBlock(new BlockPos(0, 64, 1), Blocks.STONE.defaultBlockState(), 3); // covered
        // Of the three waters placed, only the source at x 1 freezes; the flowing water at x -1
        // and the source covered by stone at z 1 stay water.
        world.tick();
        assertTrue(at(1, 63, 0).is(Blocks.FROSTED_ICE));
        assertTrue(at(-1, 63, 0).is(Blocks.WATER));
        assertTrue(at(0, 63, 1).is(Blocks.WATER));
    }
}
