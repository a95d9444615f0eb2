// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements;
    private final PotionBrewing potionBrewing;
    private int tickCount;

    // Host: a server over what the loader loaded (advancements, brewing mixes).
    public MinecraftServer() {
        standin.Loader.load();
        this.advancements = new ServerAdvancementManager(standin.Loader.advancements());
        this.potionBrewing = standin.Loader.potionBrewing();
    }

    // Host: the level the world builds for this server.
    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public PotionBrewing potionBrewing() {
        return potionBrewing;
    }

    // Host: one server tick over every level.
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : levels) {
            level.tick();
        }
    }
}
