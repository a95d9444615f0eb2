/*
 * Spawns clusters of Rift worms near Rift ore around a randomly chosen player, once per server
 * level tick. A tick gets past the gates only on every 80th game tick, outside Peaceful, on an 80%
 * roll, with players present and fewer than MAX_NEARBY worms near the chosen player. It then tries
 * up to ATTEMPTS random spots and stops at the first where spawnCluster places at least one worm.
 * A spot needs two air blocks over a non-air, fluid-free floor and a sampled Rift ore within
 * ORE_RADIUS.
 */
package com.fendelio.content;

import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class RiftWormSpawner {
    public static final int INTERVAL_TICKS = 80;
    public static final int MAX_NEARBY = 10;
    public static final int SPAWN_RADIUS = 32;
    public static final int ORE_RADIUS = 8;
    public static final int ATTEMPTS = 12;
    public static final int MIN_SPAWN = 1;
    public static final int MAX_SPAWN = 3;
    public static final float SPAWN_CHANCE = 0.80f;

    private RiftWormSpawner() {
    }

    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        if (level.getGameTime() % INTERVAL_TICKS != 0L) {
            return;
        }
        if (level.getDifficulty() == Difficulty.PEACEFUL) {
            return;
        }
        // Goes on only when the roll is at most 0.80, about 80% of the time.
        if (level.getRandom().nextFloat() > SPAWN_CHANCE) {
            return;
        }
        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) {
            return;
        }
        ServerPlayer anchor = players.get(level.getRandom().nextInt(players.size()));
        // Counts worms in the player's box grown by 48 blocks each way, which covers the 32-block
        // spawn spread. The cap is checked once before spawning, so 9 nearby worms plus a cluster
        // of 3 gives 12.
        int nearby = level.getEntitiesOfClass(RiftWormEntity.class, anchor.getBoundingBox().inflate(SPAWN_RADIUS + 16.0D)).size();
        if (nearby >= MAX_NEARBY) {
            return;
        }
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            int dx = level.getRandom().nextInt(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
            int dz = level.getRandom().nextInt(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
            // dx and dz run from -32 to 32, and dy from -16 to 8, so more of the candidate spots
            // lie below the player.
            int dy = level.getRandom().nextInt(25) - 16;
            BlockPos pos = anchor.blockPosition().offset(dx, dy, dz);
            if (hasFloor(level, pos) && hasOreNear(level, pos)) {
                if (spawnCluster(level, pos) > 0) {
                    return;
                }
            }
        }
    }

    private static int spawnCluster(ServerLevel level, BlockPos pos) {
        // 1 to 3 worms, since nextInt(3) gives 0 to 2.
        int count = MIN_SPAWN + level.getRandom().nextInt(MAX_SPAWN - MIN_SPAWN + 1);
        int spawned = 0;
        for (int i = 0; i < count; i++) {
            RiftWormEntity worm = ModEntities.RIFT_WORM.get().create(level, EntitySpawnReason.NATURAL);
            if (worm == null) {
                break;
            }
            // The first worm stands at the block centre; the others are offset up to 0.8 blocks on
            // x and z.
            double ox = i == 0 ? 0.0D : (level.getRandom().nextDouble() - 0.5D) * 1.6D;
            double oz = i == 0 ? 0.0D : (level.getRandom().nextDouble() - 0.5D) * 1.6D;
            worm.absSnapTo(pos.getX() + 0.5D + ox, pos.getY(), pos.getZ() + 0.5D + oz, level.getRandom().nextFloat() * 360.0F, 0.0F);
            // A worm that collides or fails the obstruction check is dropped, and the loop moves
            // on to the next worm.
            if (!level.noCollision(worm) || !worm.checkSpawnObstruction(level)) {
                worm.discard();
                continue;
            }
            level.addFreshEntity(worm);
            spawned++;
        }
        return spawned;
    }

    private static boolean hasFloor(ServerLevel level, BlockPos pos) {
        if (!level.getBlockState(pos).isAir() || !level.getBlockState(pos.above()).isAir()) {
            return false;
        }
        BlockState below = level.getBlockState(pos.below());
        // Rejects floors holding any fluid, including waterlogged blocks, as well as air.
        return !below.isAir() && below.getFluidState().isEmpty();
    }

    private static boolean hasOreNear(ServerLevel level, BlockPos pos) {
        // Samples every second block on each axis.
        for (BlockPos sample : BlockPos.betweenClosed(pos.offset(-ORE_RADIUS, -ORE_RADIUS, -ORE_RADIUS), pos.offset(ORE_RADIUS, ORE_RADIUS, ORE_RADIUS))) {
            // Only offsets that are even on all three axes are read: 9 of the 17 values per axis,
            // or 729 of 4913 blocks, so an ore at an odd offset is not seen. The & 1 test gives
            // the parity for negative offsets as well.
            if (((sample.getX() - pos.getX()) & 1) != 0 || ((sample.getY() - pos.getY()) & 1) != 0 || ((sample.getZ() - pos.getZ()) & 1) != 0) {
                continue;
            }
            BlockState state = level.getBlockState(sample);
            if (isRiftOre(state)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRiftOre(BlockState state) {
        return state.is(ModBlocks.RIFT_ORE.get())
                || state.is(ModBlocks.DEEPSLATE_RIFT_ORE.get())
                || state.is(ModBlocks.UNSTABLE_RIFT_ORE.get())
                || state.is(ModBlocks.UNSTABLE_DEEPSLATE_RIFT_ORE.get());
    }
}
