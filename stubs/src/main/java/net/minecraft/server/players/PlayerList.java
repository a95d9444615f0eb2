// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    // Host: every packet broadcast, in order (nothing is sent anywhere).
    public final List<Packet<?>> broadcastLog = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    // Host: joins a player (the game's placeNewPlayer without the connection).
    public void standinAdd(ServerPlayer player) {
        players.add(player);
    }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        PlayerAdvancements pa = advancements.computeIfAbsent(player.getUUID(), id -> new PlayerAdvancements(player));
        pa.setPlayer(player);
        return pa;
    }

    public void broadcastAll(Packet<?> packet) {
        broadcastLog.add(packet);
    }
}
