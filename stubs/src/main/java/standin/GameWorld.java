// Stand-in host (not a game class): a fresh world per test: server, level, server player and the client view of them.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.Blocks;

public class GameWorld {
    public static final int FLOOR_Y = 63;
    public static final int FLOOR_RADIUS = 16;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    // Loads the mod (once per JVM), then builds a flat stone floor at y=63 and a player standing on it.
    public GameWorld() {
        Loader.load();
        Network.clear();
        server = new MinecraftServer();
        level = new ServerLevel(server);
        server.addLevel(level);
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++) {
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++) {
                level.setBlock(new BlockPos(x, FLOOR_Y, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        player = new ServerPlayer(level);
        player.setPos(0.5, FLOOR_Y + 1, 0.5);
        server.getPlayerList().standinAdd(player);
        level.addFreshEntity(player);
        Minecraft.standinAttach(level, player);
    }

    public ServerPlayer player() {
        return player;
    }

    // One game tick: the server level ticks, the client ticks, then the payloads it sent reach their handlers.
    public void tick() {
        server.tickServer();
        Minecraft.standinTick();
        Network.deliver(player);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick();
        }
    }
}
