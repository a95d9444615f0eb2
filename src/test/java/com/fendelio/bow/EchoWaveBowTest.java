/*
 * Drives the Echo Wave Bow through a GameWorld. One helper enchants a bow and equips it, another
 * places target players along z, and shoot uses the bow, ticks for the draw time and then
 * releases. The tests cover ammo cost and which slot pays, damage, knockback and fire from
 * enchantments, range from Overlimit and the crown, walls and True Sonic Boom carving, tooltip
 * lines and the static formula helpers.
 */
package com.fendelio.bow;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.EchoWaveBowItem;
import com.fendelio.registry.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Echo Wave Bow's sonic beam, drawn and released by the player in the stand-in host. */
class EchoWaveBowTest {
    final GameWorld w = new GameWorld();
    final ServerPlayer p = w.player;

    /**
     * Arguments come as enchantment key and level pairs, read two at a time. The bow is also put
     * in the main hand so shoot acts on this stack.
     */
    ItemStack bow(Object... enchants) {
        ItemStack bow = new ItemStack(ModItems.ECHO_WAVE_BOW.get());
        for (int i = 0; i < enchants.length; i += 2) {
            @SuppressWarnings("unchecked") ResourceKey<Enchantment> key = (ResourceKey<Enchantment>) enchants[i];
            bow.enchant(w.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), (int) enchants[i + 1]);
        }
        p.setItemSlot(EquipmentSlot.MAINHAND, bow);
        return bow;
    }

    /**
     * Targets stand at x 0.5 and y 64 as players in survival with 20 health; z chooses how far
     * along the line they stand.
     */
    ServerPlayer target(double z) {
        ServerPlayer t = new ServerPlayer(w.level);
        t.setPos(0.5, 64, z);
        w.level.addFreshEntity(t);
        return t;
    }

    /**
     * Returns the result of starting the draw, not of the release; ticks is how long the bow is
     * held drawn before it is let go.
     */
    InteractionResult shoot(ItemStack bow, int ticks) {
        InteractionResult result = bow.use(w.level, p, InteractionHand.MAIN_HAND);
        w.tick(ticks);
        p.releaseUsingItem();
        return result;
    }

    void put(Block block, int x, int y, int z) {
        w.level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    @Test
    void drawAndReleaseFireTheBeam() {
        ItemStack bow = bow(Enchantments.POWER, 1, Enchantments.PUNCH, 1, Enchantments.FLAME, 1);
        ServerPlayer t = target(8.5);
        // With no echo shard in the inventory the draw fails at once and the target keeps full
        // health.
        assertEquals(InteractionResult.FAIL, shoot(bow, 1));
        assertEquals(20, t.getHealth());

        p.getInventory().setItem(5, new ItemStack(Items.ECHO_SHARD, 4));
        p.getInventory().setItem(2, new ItemStack(Items.ECHO_SHARD, 4));
        shoot(bow, 2); // too weak: nothing fired, nothing spent
        assertEquals(20, t.getHealth());
        assertEquals(4, p.getInventory().getItem(2).getCount());
        assertEquals(0, bow.getDamageValue());

        // Cleared so the count below sees only this shot's charge sound.
        w.level.soundLog.clear();
        assertEquals(InteractionResult.CONSUME, shoot(bow, 30));
        assertEquals(1, w.level.soundLog.stream().filter(s -> s == SoundEvents.WARDEN_SONIC_CHARGE).count());
        assertEquals(3, p.getInventory().getItem(2).getCount()); // lowest slot pays
        assertEquals(4, p.getInventory().getItem(5).getCount());
        assertEquals(20 - 17.5F, t.getHealth(), 1e-4); // 14 x (1 + 0.25 Power I) at full draw
        assertEquals(0.4 + 0.55 + 0.45, t.getDeltaMovement().z, 1e-6); // hurt knockback + beam + Punch I
        assertEquals(100, t.getRemainingFireTicks());
        // One point of durability for the fired shot; the weak draw above cost none.
        assertEquals(1, bow.getDamageValue());
    }

    @Test
    void infinityAndCreativeKeepTheShardAndCreativePlayersAreNotTargets() {
        ServerPlayer t = target(8.5);
        p.getInventory().setItem(3, new ItemStack(Items.ECHO_SHARD, 1));
        // Infinity leaves the single shard in slot 3 while the shot still lands.
        shoot(bow(Enchantments.INFINITY, 1), 10);
        assertEquals(1, p.getInventory().getItem(3).getCount());
        assertTrue(t.getHealth() < 20);

        // With an empty inventory only creative mode can fire. The nearer creative player at z 4.5
        // is skipped, so t still takes damage.
        p.getInventory().clearContent();
        p.setGameMode(GameType.CREATIVE);
        t.setHealth(20);
        target(4.5).setGameMode(GameType.CREATIVE);
        shoot(bow(), 10);
        assertTrue(t.getHealth() < 20);
    }

    @Test
    void rangeComesFromOverlimitAndDoublesWithTheCrown() {
        p.setGameMode(GameType.CREATIVE);
        // Overlimit II adds 10 to the base 24 blocks, 34 in all.
        ItemStack bow = bow(EchoWaveBowItem.OVERLIMIT, 2);
        ServerPlayer near = target(30.5);
        shoot(bow, 5); // 24 + 10 reaches 30
        assertTrue(near.getHealth() < 20);

        ServerPlayer far = target(60.5);
        // Removed so that only the far target stands on the line.
        near.discard();
        shoot(bow, 5);
        // 34 blocks falls short of z 60.5.
        assertEquals(20, far.getHealth());
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SCULK_RIFT_CROWN.get()));
        shoot(bow, 5); // 34 x 2 reaches 60
        assertTrue(far.getHealth() < 20);
    }

    @Test
    void aWallStopsTheBeamUnlessTrueSonicBoomCarvesThrough() {
        p.setGameMode(GameType.CREATIVE);
        ServerPlayer t = target(8.5);
        for (int y = 64; y <= 66; y++) {
            put(Blocks.STONE, 0, y, 5);
        }
        // In creative, with no True Sonic Boom, the stone wall at z 5 stops the beam.
        shoot(bow(), 20);
        assertEquals(20, t.getHealth());

        p.setGameMode(GameType.ADVENTURE); // no build rights: the beam passes, the wall stays
        p.getInventory().setItem(3, new ItemStack(Items.ECHO_SHARD, 1));
        shoot(bow(EchoWaveBowItem.TRUE_SONIC_BOOM, 1), 20);
        assertTrue(t.getHealth() < 20);
        assertTrue(w.level.getBlockState(new BlockPos(0, 65, 5)).is(Blocks.STONE));
        p.setGameMode(GameType.CREATIVE);
        t.setHealth(20);

        // Water, bedrock and a sculk sensor placed beside the beam's path at z 12 must all survive
        // the carve below.
        put(Blocks.WATER, 0, 64, 12);
        put(Blocks.BEDROCK, 1, 64, 12);
        put(Blocks.SCULK_SENSOR, -1, 64, 12);
        shoot(bow(EchoWaveBowItem.TRUE_SONIC_BOOM, 1), 20);
        assertTrue(t.getHealth() < 20);
        // Stone from the wall and from the floor at y 63, at z 3 and z 12, lies inside the carve
        // and ends as air.
        for (int[] pos : new int[][] {{0, 65, 5}, {0, 63, 3}, {0, 63, 12}}) {
            assertTrue(w.level.getBlockState(new BlockPos(pos[0], pos[1], pos[2])).isAir());
        }
        for (Block kept : List.of(Blocks.STONE, Blocks.WATER, Blocks.BEDROCK, Blocks.SCULK_SENSOR)) {
            BlockPos pos = kept == Blocks.STONE ? new BlockPos(0, 63, 1) // within 2.5 of the shooter
                    : new BlockPos(kept == Blocks.WATER ? 0 : kept == Blocks.BEDROCK ? 1 : -1, 64, 12);
            assertTrue(w.level.getBlockState(pos).is(kept), kept.toString());
        }
    }

    @Test
    void tooltipShowsDamageAmmoDrawAndEachEnchantment() {
        ItemStack bow = bow(Enchantments.POWER, 1, Enchantments.PUNCH, 2, EchoWaveBowItem.OVERLIMIT, 3,
                EchoWaveBowItem.TRUE_SONIC_BOOM, 2);
        List<String> lines = bow.getTooltipLines(Item.TooltipContext.of(w.level), p, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        assertTrue(lines.containsAll(List.of("Sonic beam damage at full draw: 17.5", "Uses one echo shard per shot",
                "Damage scales with draw power", "Power 1: beam damage 17.5", "Punch 2: stronger knockback",
                "Overlimit 3: +15 range (39 blocks)", "True Sonic Boom 2: carves a tunnel of radius 5")), lines.toString());
    }

    @Test
    void powerOverlimitAndCarveRules() {
        // Power IV: 14 x (1 + 0.25 x 4) = 28, shown with no decimals.
        assertEquals("28", EchoWaveBowItem.formatDamage(bow(Enchantments.POWER, 4)));
        // Power V: 14 x 2.25 = 31.5, while a negative level gives the base 14.
        assertEquals(31.5F, EchoWaveBowItem.damageForPowerLevel(5));
        assertEquals(14F, EchoWaveBowItem.damageForPowerLevel(-1));
        // Range is 24 + 5 per level, so level 5 gives 49 and level 7 is held at 49; a negative
        // level gives 24.
        assertEquals(List.of(24, 49, 49), List.of(EchoWaveBowItem.rangeForOverlimit(-1),
                EchoWaveBowItem.rangeForOverlimit(5), EchoWaveBowItem.rangeForOverlimit(7)));
        // Carve radius is 0 with no level, 3 at level 1, and 5 from level 2 upward.
        assertEquals(List.of(0, 3, 5, 5), List.of(EchoWaveBowItem.getCarveRadius(0),
                EchoWaveBowItem.getCarveRadius(1), EchoWaveBowItem.getCarveRadius(2), EchoWaveBowItem.getCarveRadius(9)));
    }
}
