/*
 * AI goal that, while the worm has no attack target, scans loaded chunks for the nearest block
 * UnstableRiftOreBlock.canAbsorb accepts, walks to it, absorbs it and removes the worm. canUse
 * throttles the scan with a cooldown and stores the result in target. start resets the pursuit
 * counter and sends the path, and tick counts pursuit ticks, repaths when navigation finishes and
 * absorbs once close enough. canContinueToUse ends the goal when a target appears, canEnterOre
 * fails or the pursuit passes MAX_PURSUIT_TICKS, and stop clears the target and counter. Only the
 * MOVE flag is claimed.
 */
package com.fendelio.content;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.Vec3;

/**
 * While no enemy is targeted, move towards the nearest absorbable ore block, absorb it and
 * despawn the worm.
 */
public class RiftWormSeekOreGoal extends Goal {
    /**
     * Number of canUse calls skipped after each scan, so a scan happens on one call in 21.
     */
    public static final int SEARCH_INTERVAL = 20;
    /**
     * Checked with <=, so the pursuit lasts up to 201 ticks before canContinueToUse fails.
     */
    public static final int MAX_PURSUIT_TICKS = 200;
    private final RiftWormEntity worm;
    private BlockPos target;
    /**
     * Kept across runs of the goal; stop does not reset it.
     */
    private int cooldown;
    private int pursuitTicks;

    public RiftWormSeekOreGoal(RiftWormEntity worm) {
        this.worm = worm;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Fighting always beats eating.
        if (this.worm.getTarget() != null) {
            return false;
        }
        if (this.worm.level().isClientSide()) {
            return false;
        }
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        // Restarts on every scan, whether or not an ore was found.
        this.cooldown = SEARCH_INTERVAL;
        this.target = this.findNearestOre();
        return this.target != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Checked again each tick, so gaining an attack target interrupts the pursuit at once.
        return this.target != null && this.worm.getTarget() == null && this.pursuitTicks <= MAX_PURSUIT_TICKS
                && this.worm.canEnterOre(this.target);
    }

    @Override
    public void start() {
        this.pursuitTicks = 0;
        this.moveToTarget();
    }

    @Override
    public void tick() {
        if (this.target == null) {
            return;
        }
        this.pursuitTicks++;
        Vec3 center = Vec3.atCenterOf(this.target);
        // Squared distance to the block centre; 2.6 is about 1.61 blocks. The worm is discarded
        // even when the level is not a server level and nothing is absorbed.
        if (this.worm.distanceToSqr(center) <= 2.6D) {
            if (this.worm.level() instanceof ServerLevel serverLevel) {
                UnstableRiftOreBlock.absorb(serverLevel, this.target);
            }
            this.target = null;
            this.worm.discard();
            return;
        }
        // Sends a new path whenever navigation finishes or fails, so a blocked path is retried
        // each tick until the pursuit cap.
        if (this.worm.getNavigation().isDone()) {
            this.moveToTarget();
        }
    }

    @Override
    public void stop() {
        this.target = null;
        this.pursuitTicks = 0;
    }

    private void moveToTarget() {
        if (this.target != null) {
            // Aims at the centre of the ore's top face, so the worm stands on it.
            this.worm.getNavigation().moveTo(this.target.getX() + 0.5D, this.target.getY() + 1.0D, this.target.getZ() + 0.5D, 1.0D);
        }
    }

    private BlockPos findNearestOre() {
        if (!(this.worm.level() instanceof ServerLevel serverLevel)) {
            return null;
        }
        BlockPos origin = this.worm.blockPosition();
        ChunkPos originChunk = ChunkPos.containing(origin);
        // Scans a 9 by 9 chunk square (81 chunks). The 64-block starting distance is measured in
        // 3D and rules out farther ores, including those in the square's far corners.
        int chunkRadius = 4;
        double bestDistance = 64 * 64.0D;
        BlockPos best = null;
        int minSectionY = serverLevel.getMinSectionY();
        for (int cx = originChunk.x() - chunkRadius; cx <= originChunk.x() + chunkRadius; cx++) {
            for (int cz = originChunk.z() - chunkRadius; cz <= originChunk.z() + chunkRadius; cz++) {
                // The false flag returns only chunks already loaded and null for the rest, so the
                // scan never loads or generates chunks.
                LevelChunk chunk = serverLevel.getChunkSource().getChunk(cx, cz, false);
                if (chunk == null) {
                    continue;
                }
                LevelChunkSection[] sections = chunk.getSections();
                for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
                    LevelChunkSection section = sections[sectionIndex];
                    // maybeHas skips sections that cannot contain the ore before any block read.
                    if (section == null || section.hasOnlyAir() || !section.maybeHas(RiftWormSeekOreGoal::isEnterableOre)) {
                        continue;
                    }
                    // Sections run bottom-up from minSectionY: with minSectionY -4, index 0 covers
                    // blocks -64 to -49.
                    int sectionY = minSectionY + sectionIndex;
                    for (int localY = 0; localY < 16; localY++) {
                        for (int localX = 0; localX < 16; localX++) {
                            for (int localZ = 0; localZ < 16; localZ++) {
                                BlockState state = section.getBlockState(localX, localY, localZ);
                                if (!isEnterableOre(state)) {
                                    continue;
                                }
                                // sectionToBlockCoord is section * 16 + local, so chunk -2 with
                                // local 5 gives block -27.
                                BlockPos pos = new BlockPos(
                                        SectionPos.sectionToBlockCoord(cx, localX),
                                        SectionPos.sectionToBlockCoord(sectionY, localY),
                                        SectionPos.sectionToBlockCoord(cz, localZ)
                                );
                                double distance = pos.distSqr(origin);
                                // The strict comparison keeps the first of equally near ores, in
                                // chunk, then y, x, z scan order.
                                if (distance < bestDistance) {
                                    bestDistance = distance;
                                    best = pos;
                                }
                            }
                        }
                    }
                }
            }
        }
        return best;
    }

    private static boolean isEnterableOre(BlockState state) {
        return UnstableRiftOreBlock.canAbsorb(state);
    }
}
