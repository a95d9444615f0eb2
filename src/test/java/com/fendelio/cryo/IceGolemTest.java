/*
 * Builds Ice Golems in a GameWorld, with the player placing blocks bottom to top. The tests check
 * that a carved pumpkin on two blue ice spawns a golem wearing its pumpkin and clears the column.
 * They check that short or wrong columns, and a build within two blocks of a golem, are refused.
 * Last, the golem must target a rift worm and hit it with a spike.
 */
package com.fendelio.cryo;

import static org.junit.jupiter.api.Assertions.*;

import com.fendelio.content.IceGolemEntity;
import com.fendelio.content.RiftWormEntity;
import com.fendelio.registry.ModEntities;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/** The Ice Golem build and its ice spikes. */
class IceGolemTest {
    private final GameWorld world = new GameWorld();

    // The player places the blocks bottom to top at column x, as a player builds.
    private void build(int x, Block... blocks) {
        for (int i = 0; i < blocks.length; i++) {
            world.level.placeBlock(world.player, new BlockPos(x, 64 + i, 0), blocks[i].defaultBlockState());
        }
    }

    private List<IceGolemEntity> golems() {
        return world.level.getAllEntities().stream()
                .filter(e -> e instanceof IceGolemEntity).map(e -> (IceGolemEntity) e).toList();
    }

    @Test
    void pumpkinOnTwoBlueIceSummonsGolem() {
        build(3, Blocks.BLUE_ICE, Blocks.BLUE_ICE, Blocks.CARVED_PUMPKIN);
        assertEquals(1, golems().size());
        IceGolemEntity golem = golems().get(0);
        assertTrue(golem.hasPumpkin());
        // The golem stands at the centre of the column's block, x 3.5, at the base height y 64.
        assertEquals(3.5, golem.getX(), 1e-9);
        assertEquals(64, golem.getY(), 1e-9);
        // All three built blocks are used up.
        for (int y = 64; y <= 66; y++) {
            assertTrue(world.level.getBlockState(new BlockPos(3, y, 0)).isAir());
        }
    }

    @Test
    void summonRefusals() {
        // Too short, wrong body and wrong head: none of these summons, and their pumpkins stay
        // placed.
        build(-8, Blocks.BLUE_ICE, Blocks.CARVED_PUMPKIN);
        build(-6, Blocks.OAK_PLANKS, Blocks.OAK_PLANKS, Blocks.CARVED_PUMPKIN);
        build(-4, Blocks.BLUE_ICE, Blocks.BLUE_ICE, Blocks.STONE);
        assertEquals(0, golems().size());
        assertTrue(world.level.getBlockState(new BlockPos(-6, 66, 0)).is(Blocks.CARVED_PUMPKIN));

        build(3, Blocks.BLUE_ICE, Blocks.BLUE_ICE, Blocks.CARVED_PUMPKIN);
        build(4, Blocks.BLUE_ICE, Blocks.BLUE_ICE, Blocks.CARVED_PUMPKIN); // golem within 2 blocks
        assertEquals(1, golems().size());
        // The refused second build keeps its pumpkin.
        assertTrue(world.level.getBlockState(new BlockPos(4, 66, 0)).is(Blocks.CARVED_PUMPKIN));
    }

    @Test
    void golemShootsTwoDamageSpikeAtItsTarget() {
        world.level.setSeed(5); // target pick and spike spread are chance
        // A spectator player leaves the worm as the golem's only candidate.
        world.player.setGameMode(GameType.SPECTATOR);
        build(6, Blocks.BLUE_ICE, Blocks.BLUE_ICE, Blocks.CARVED_PUMPKIN);
        RiftWormEntity worm = ModEntities.RIFT_WORM.get().create(world.level, EntitySpawnReason.TRIGGERED);
        worm.setPos(6.5, 64, 4.5);
        world.level.addFreshEntity(worm);
        float health = worm.getHealth();
        // Ticks until the worm loses health, giving up after 60 ticks.
        for (int i = 0; i < 60 && worm.getHealth() == health; i++) {
            world.tick();
        }
        assertSame(worm, golems().get(0).getTarget());
        assertTrue(world.level.soundLog.contains(SoundEvents.SNOW_GOLEM_SHOOT));
        // 2 spike damage + 2 cold bonus.
        assertEquals(health - 4, worm.getHealth(), 1e-4);
    }
}
