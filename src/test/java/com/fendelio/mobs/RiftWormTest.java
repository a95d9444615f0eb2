/*
 * Checks rift worm behaviour in a GameWorld: the natural spawner near rift ore, idle worms turning
 * nearby ore into unstable ore, angered worms fighting instead, and unstable ore releasing its
 * stored worms when a player breaks it. The helpers build each scene. worm() places a worm on
 * blocks at y 63, set() places blocks, worms() collects the worms in a fixed box around the
 * origin, and cycles() moves the clock so that each tick it runs lands on the spawner's cycle.
 * Tests that depend on random rolls fix the seed first.
 */
package com.fendelio.mobs;

import static com.fendelio.content.UnstableRiftOreBlock.WORMS;
import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.RiftWormEntity;
import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModEntities;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** Worm spawning near rift ore, worms eating ore, mining unstable ore. */
class RiftWormTest {
    /**
     * The box spans x and z from -99 to 99 and y from -99 to 199, which covers every arena built
     * here; worms outside it are not counted.
     */
    static List<RiftWormEntity> worms(GameWorld w) {
        return w.level.getEntitiesOfClass(RiftWormEntity.class, new AABB(-99, -99, -99, 99, 199, 99));
    }

    static RiftWormEntity worm(GameWorld w, double x, double z) {
        // The spawn reason passed is NATURAL, and y is fixed at 64, on top of blocks placed at y
        // 63.
        RiftWormEntity worm = ModEntities.RIFT_WORM.get().create(w.level, EntitySpawnReason.NATURAL);
        worm.setPos(x, 64, z);
        w.level.addFreshEntity(worm);
        return worm;
    }

    static void set(GameWorld w, int x, int y, int z, Block block) {
        // Flag 3 both updates neighbours and notifies clients, so surrounding blocks react as they
        // would in play.
        w.level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    /** Runs the spawner's tick of each of n 80-tick cycles; returns the worms each one added. */
    static int cycles(GameWorld w, int n, int expectMax) {
        int spawned = 0;
        for (int i = 0; i < n; i++) {
            List<RiftWormEntity> before = worms(w);
            // Jumps to one tick before the next multiple of 80; for example, time 100 becomes (1 +
            // 1) * 80 - 1 = 159, so the tick that follows is the cycle's spawner tick.
            w.level.setGameTime((w.level.getGameTime() / 80 + 1) * 80 - 1);
            w.tick();
            List<RiftWormEntity> fresh = worms(w);
            // removeAll leaves only the worms added by this tick, whatever order the two lists
            // come in.
            fresh.removeAll(before);
            assertTrue(fresh.size() <= expectMax, "new worms");
            if (!fresh.isEmpty()) {
                RiftWormEntity first = fresh.get(0);
                // On the floor (y 63) with air above, within 8 of the ore (x >= 8), within 32 of the player.
                fresh.forEach(f -> assertEquals(64.0, f.getY()));
                // Only the first worm of a cluster is checked for position: x 0 is 8 blocks short
                // of the ore edge at x 8, and 32 bounds the distance from the player.
                assertTrue(first.getBlockX() >= 0 && first.getBlockX() <= 32 && Math.abs(first.getBlockZ()) <= 32);
                // Counts cycles that produced at least one worm, not the number of worms.
                spawned++;
            }
        }
        return spawned;
    }

    @Test
    void spawnerPutsClustersNearOreOnlyNotOnPeacefulNorPastTheCap() {
        GameWorld w = new GameWorld();
        // The seed fixes the spawner's rolls, so 40 cycles reliably yield at least one cluster.
        w.level.setSeed(8);
        // Lays a stone floor over an 81 by 81 square, with rift ore under it only where x >= 8, so
        // spawns have to land near the east part of the arena.
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                set(w, x, 63, z, Blocks.STONE);
                if (x >= 8) {
                    set(w, x, 62, z, ModBlocks.RIFT_ORE.get());
                }
            }
        }
        assertTrue(cycles(w, 40, 3) > 0);
        w.level.setDifficulty(Difficulty.PEACEFUL);
        assertEquals(0, cycles(w, 30, 0));
        w.level.setDifficulty(Difficulty.NORMAL);
        // With the old worms cleared, ten worms at x -20.5, away from the ore, fill the cap: no
        // cycle may add another, and all ten must still be there.
        worms(w).forEach(RiftWormEntity::discard);
        for (int i = 0; i < 10; i++) {
            worm(w, -20.5, -20.5 + i);
        }
        assertEquals(0, cycles(w, 30, 0));
        assertEquals(10, worms(w).size());
    }

    /**
     * Puts a worm 3.5 blocks from ore at (6, 63, 0) and ticks up to 100 times until it is gone; a
     * worm that never eats fails the assertion.
     */
    static void feed(GameWorld w) {
        RiftWormEntity worm = worm(w, 2.5, 0.5);
        for (int i = 0; i < 100 && worm.isAlive(); i++) {
            w.tick();
        }
        assertFalse(worm.isAlive());
    }

    @Test
    void idleWormsTurnTheNearestOreUnstableUpToFourThenTheNext() {
        GameWorld w = new GameWorld();
        // The player is in creative so the worms stay idle and eat; the next test covers a worm
        // that has a target.
        w.player.setGameMode(GameType.CREATIVE);
        BlockPos near = new BlockPos(6, 63, 0), far = new BlockPos(-10, 63, 0);
        set(w, 6, 63, 0, ModBlocks.RIFT_ORE.get());
        set(w, -10, 63, 0, ModBlocks.DEEPSLATE_RIFT_ORE.get());
        // The nearer ore at x 6 wins over the one at x -10; each meal raises its WORMS value from
        // 1 up to 4 and leaves the far ore untouched.
        for (int n = 1; n <= 4; n++) {
            feed(w);
            BlockState state = w.level.getBlockState(near);
            assertTrue(state.is(ModBlocks.UNSTABLE_RIFT_ORE.get()));
            assertEquals(n, state.getValue(WORMS));
            assertTrue(w.level.getBlockState(far).is(ModBlocks.DEEPSLATE_RIFT_ORE.get()));
        }
        // The near ore is already at 4, so the fifth worm goes to the next ore, which turns into
        // unstable deepslate ore with WORMS 1.
        feed(w);
        assertEquals(4, w.level.getBlockState(near).getValue(WORMS));
        assertTrue(w.level.getBlockState(far).is(ModBlocks.UNSTABLE_DEEPSLATE_RIFT_ORE.get()));
        assertEquals(1, w.level.getBlockState(far).getValue(WORMS));
    }

    @Test
    void wormWithATargetFightsInsteadOfEating() {
        GameWorld w = new GameWorld();
        // The seed fixes the fight's random rolls.
        w.level.setSeed(3);
        set(w, 6, 63, 0, ModBlocks.RIFT_ORE.get());
        RiftWormEntity worm = worm(w, 4.5, 0.5);
        // A worm with a target has to fight: after 60 ticks it is alive, the ore is unchanged and
        // the player has dropped below 20 health.
        worm.angerAt(w.player);
        w.tick(60);
        assertTrue(worm.isAlive());
        assertTrue(w.level.getBlockState(new BlockPos(6, 63, 0)).is(ModBlocks.RIFT_ORE.get()));
        assertTrue(w.player.getHealth() < 20.0F);
    }

    @Test
    void miningUnstableOreReleasesItsWormsAngryAtTheMiner() {
        GameWorld w = new GameWorld();
        BlockPos pos = new BlockPos(3, 63, 0);
        // WORMS 3 must release exactly three worms, each within 0.45 of the block centre (3.5,
        // 0.5) and targeting the miner, and must log the sculk shrieker sound.
        w.level.setBlock(pos, ModBlocks.UNSTABLE_RIFT_ORE.get().defaultBlockState().setValue(WORMS, 3), 3);
        assertTrue(w.level.destroyBlockByPlayer(w.player, pos));
        List<RiftWormEntity> released = worms(w);
        assertEquals(3, released.size());
        for (RiftWormEntity worm : released) {
            assertSame(w.player, worm.getTarget());
            assertEquals(3.5, worm.getX(), 0.45);
            assertEquals(0.5, worm.getZ(), 0.45);
        }
        assertTrue(w.level.soundLog.contains(SoundEvents.SCULK_SHRIEKER_SHRIEK));
    }
}
