// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** 16x16x16 block states (null = air). */
public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];
    private int nonEmptyBlockCount;

    private static int index(int x, int y, int z) {
        return (y << 8) | (z << 4) | x;
    }

    public BlockState getBlockState(int x, int y, int z) {
        BlockState s = states[index(x, y, z)];
        return s != null ? s : Blocks.AIR.defaultBlockState();
    }

    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        int i = index(x, y, z);
        BlockState old = states[i] != null ? states[i] : Blocks.AIR.defaultBlockState();
        // Any air state is dropped and reads back as default air, while the game's section keeps
        // the exact state that was set.
        BlockState put = state == null || state.isAir() ? null : state;
        if (states[i] == null && put != null) {
            nonEmptyBlockCount++;
        } else if (states[i] != null && put == null) {
            nonEmptyBlockCount--;
        }
        states[i] = put;
        return old;
    }

    public boolean hasOnlyAir() {
        return nonEmptyBlockCount == 0;
    }

    /** Whether some state in this section may match (here: exactly whether one does). */
    public boolean maybeHas(Predicate<BlockState> predicate) {
        if (predicate.test(Blocks.AIR.defaultBlockState()) && nonEmptyBlockCount < 4096) {
            return true;
        }
        for (BlockState s : states) {
            if (s != null && predicate.test(s)) {
                return true;
            }
        }
        return false;
    }
}
