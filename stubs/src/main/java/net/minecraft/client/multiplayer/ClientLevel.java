// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** The client's copy of a level: game time and difficulty follow the server; particles are recorded. */
public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) {
        super(true);
        setSeed(0L);
        setGameTime(server.getGameTime());
        setDifficulty(server.getDifficulty());
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        particleLog.add(particle);
    }
}
