// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/**
 * A player whose game mode and abilities change only on this object; unlike the game, switching
 * modes notifies no client.
 */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public GameType gameMode() {
        return gameMode;
    }

    /** Sets the game mode and the abilities that go with it. */
    public boolean setGameMode(GameType type) {
        if (type == gameMode) {
            return false;
        }
        gameMode = type;
        getAbilities().instabuild = type == GameType.CREATIVE;
        getAbilities().invulnerable = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        getAbilities().mayfly = getAbilities().invulnerable;
        getAbilities().flying = type == GameType.SPECTATOR;
        getAbilities().mayBuild = type != GameType.SPECTATOR && type != GameType.ADVENTURE;
        return true;
    }

    public PlayerAdvancements getAdvancements() {
        return serverLevel().getServer().getPlayerList().getPlayerAdvancements(this);
    }
}
