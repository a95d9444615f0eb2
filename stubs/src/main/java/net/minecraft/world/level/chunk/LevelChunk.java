// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A 16-wide column of sections from the level's min to max height. */
public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final LevelChunkSection[] sections;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
        this.sections = new LevelChunkSection[level.getSectionsCount()];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new LevelChunkSection();
        }
    }

    public ChunkPos getPos() {
        return pos;
    }

    public LevelChunkSection[] getSections() {
        return sections;
    }

    public int getSectionIndex(int y) {
        return (y >> 4) - level.getMinSectionY();
    }

    public BlockState getBlockState(BlockPos p) {
        int i = getSectionIndex(p.getY());
        if (i < 0 || i >= sections.length) {
            return Blocks.AIR.defaultBlockState();
        }
        return sections[i].getBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15);
    }

    /** Sets the state; returns the previous one (air outside the height range, where nothing is set). */
    public BlockState setBlockState(BlockPos p, BlockState state) {
        int i = getSectionIndex(p.getY());
        if (i < 0 || i >= sections.length) {
            return Blocks.AIR.defaultBlockState();
        }
        return sections[i].setBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15, state);
    }
}
