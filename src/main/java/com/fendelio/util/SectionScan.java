package com.fendelio.util;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

/**
 * Spherical block scan over loaded chunk sections.
 *
 * <p>Chunks that are not loaded are skipped, so the scan never loads a chunk.
 * Sections outside the radius, air-only sections and sections whose palette
 * cannot contain a match ({@link LevelChunkSection#m_63002_}) are skipped
 * before any block is read; the remaining positions are tested one by one,
 * returning on the first match.</p>
 */
public final class SectionScan {
    private SectionScan() {}

    /** Unit-spaced (contiguous) sweep: every position within the radius is tested. */
    public static boolean anyMatch(ServerLevel level, BlockPos center, int radius, Predicate<BlockState> matcher) {
        return anyMatch(level, center, radius, 1, matcher);
    }

    /**
     * True if any block in a loaded chunk within radius matches. {@code step}
     * strides the per-block sweep: only positions whose offset from the center
     * is a multiple of step on every axis are tested. The section-level skip is
     * never strided.
     */
    public static boolean anyMatch(ServerLevel level, BlockPos center, int radius, int step,
                                   Predicate<BlockState> matcher) {
        // A negative radius matches nothing; radius 0 tests only the center block.
        if (radius < 0) return false;
        // A step of zero or less is treated as 1, giving a full sweep.
        int stride = Math.max(1, step);
        int cx = center.m_123341_();
        int cy = center.m_123342_();
        int cz = center.m_123343_();
        int boxMinX = cx - radius;
        int boxMaxX = cx + radius;
        int boxMinY = cy - radius;
        int boxMaxY = cy + radius;
        int boxMinZ = cz - radius;
        int boxMaxZ = cz + radius;
        // Squared distances use long so a large radius cannot overflow int.
        long radiusSq = (long) radius * radius;

        int minBuildHeight = level.m_151560_();
        // The vertical range is clamped to the level's sections; the upper bound is exclusive,
        // hence the -1, and the same lower bound is subtracted to index the array.
        int sectionMinY = Math.max(minBuildHeight, SectionPos.m_123171_(boxMinY));
        int sectionMaxY = Math.min(level.m_151561_() - 1, SectionPos.m_123171_(boxMaxY));
        int chunkMinX = SectionPos.m_123171_(boxMinX);
        int chunkMaxX = SectionPos.m_123171_(boxMaxX);
        int chunkMinZ = SectionPos.m_123171_(boxMinZ);
        int chunkMaxZ = SectionPos.m_123171_(boxMaxZ);

        for (int chunkX = chunkMinX; chunkX <= chunkMaxX; chunkX++) {
            int chunkOriginX = SectionPos.m_175554_(chunkX, 0);
            for (int chunkZ = chunkMinZ; chunkZ <= chunkMaxZ; chunkZ++) {
                int chunkOriginZ = SectionPos.m_175554_(chunkZ, 0);
                // axisGap is the distance from the center to the nearest column of the chunk.
                // Example: center x=0, chunk spanning 32..47 gives 32, and 32² = 1024 > 400 drops
                // it at radius 20.
                double dx = axisGap(cx, chunkOriginX, chunkOriginX + 15);
                double dz = axisGap(cz, chunkOriginZ, chunkOriginZ + 15);
                if (dx * dx + dz * dz > radiusSq) continue;

                // false means a chunk that is not loaded comes back null instead of being loaded.
                LevelChunk chunk = level.m_7726_().m_62227_(chunkX, chunkZ, false);
                if (chunk == null) continue;
                LevelChunkSection[] sections = chunk.m_7103_();
                for (int secY = sectionMinY; secY <= sectionMaxY; secY++) {
                    int index = secY - minBuildHeight;
                    // Guards the array index in case the clamped range and the chunk's section
                    // array disagree.
                    if (index < 0 || index >= sections.length) continue;
                    int sectionOriginY = SectionPos.m_175554_(secY, 0);
                    double dy = axisGap(cy, sectionOriginY, sectionOriginY + 15);
                    if (dy * dy > radiusSq) continue;
                    LevelChunkSection section = sections[index];
                    if (section == null || section.m_188008_()) continue;
                    if (!section.m_63002_(matcher)) continue;

                    // The section is clipped to the scan box, so only blocks inside both are
                    // visited.
                    int xMin = Math.max(boxMinX, chunkOriginX);
                    int xMax = Math.min(boxMaxX, chunkOriginX + 15);
                    int yMin = Math.max(boxMinY, sectionOriginY);
                    int yMax = Math.min(boxMaxY, sectionOriginY + 15);
                    int zMin = Math.max(boxMinZ, chunkOriginZ);
                    int zMax = Math.min(boxMaxZ, chunkOriginZ + 15);
                    for (int x = xMin; x <= xMax; x++) {
                        int loX = x - cx;
                        // Lattice checks sit in the outer loops so whole planes off the lattice
                        // are skipped early.
                        if (!onLattice(loX, stride)) continue;
                        for (int y = yMin; y <= yMax; y++) {
                            int loY = y - cy;
                            if (!onLattice(loY, stride)) continue;
                            for (int z = zMin; z <= zMax; z++) {
                                int loZ = z - cz;
                                if (!onLattice(loZ, stride)) continue;
                                if ((long) loX * loX + (long) loY * loY + (long) loZ * loZ > radiusSq) continue;
                                // & 15 gives the local 0..15 coordinate, also for negative world
                                // coordinates.
                                if (matcher.test(section.m_62982_(x & 15, y & 15, z & 15))) return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private static double axisGap(int coord, int min, int max) {
        if (coord < min) return min - coord;
        if (coord > max) return coord - max;
        return 0;
    }

    /** True when the offset falls on the step lattice (always, at step 1). */
    private static boolean onLattice(int offset, int step) {
        // The lattice is anchored at the center, not world zero; Java's % keeps multiples exact
        // for negatives (-6 % 3 == 0).
        return step == 1 || offset % step == 0;
    }
}
