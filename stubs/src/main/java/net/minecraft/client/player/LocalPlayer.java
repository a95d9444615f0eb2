// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's player; Minecraft.standinTick copies the server player's state onto it. */
public class LocalPlayer extends Player {
    public final ClientLevel clientLevel;

    public LocalPlayer(ClientLevel level) {
        super(level);
        this.clientLevel = level;
    }
}
