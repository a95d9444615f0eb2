// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * A bare server level whose tick only advances game time, posts the pre and post tick events and
 * ticks entities.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final StructureManager structureManager = new StructureManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    @Override
    public List<ServerPlayer> players() {
        return getEntitiesOfClass(ServerPlayer.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    /** Server particles: recorded once per call; returns the count asked for. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // The game sends the particle to nearby players and returns how many got it; this stub
        // only logs the particle and returns count.
        particleLog.add(particle);
        return count;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z,
            int count, double xDist, double yDist, double zDist, double speed) {
        return sendParticles(particle, x, y, z, count, xDist, yDist, zDist, speed);
    }

    /** One level tick: time advances, LevelTickEvent.Pre, every entity ticks (removed ones dropped), LevelTickEvent.Post. */
    public void tick(BooleanSupplier haveTime) {
        gameTime++;
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(haveTime, this));
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(haveTime, this));
    }

    /** Host: tick with time to spare. */
    public void tick() {
        tick(() -> true);
    }

    @Override
    public String toString() {
        return "ServerLevel[overworld]";
    }
}
