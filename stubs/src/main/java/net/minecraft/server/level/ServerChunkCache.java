// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.LevelChunk;

/** Chunk access for a server level: a chunk is loaded once any block was set in it. */
public class ServerChunkCache {
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    /** The chunk; when load is false, only an already loaded chunk (else null). */
    public LevelChunk getChunk(int x, int z, boolean load) {
        return load ? level.getChunk(x, z) : level.getChunkIfLoaded(x, z);
    }

    public boolean hasChunk(int x, int z) {
        return level.hasChunk(x, z);
    }

    public ServerLevel getLevel() {
        return level;
    }
}
