// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: a view of one server level and player; no window, no drawing. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public ClientLevel level;
    public LocalPlayer player;
    private ServerLevel serverLevel;
    private ServerPlayer serverPlayer;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Host: builds the client view of the given server level and player. */
    public static void standinAttach(ServerLevel serverLevel, ServerPlayer serverPlayer) {
        Minecraft mc = INSTANCE;
        mc.level = new ClientLevel(serverLevel);
        mc.player = new LocalPlayer(mc.level);
        mc.serverLevel = serverLevel;
        mc.serverPlayer = serverPlayer;
        KeyMapping.releaseAll();
        mc.syncPlayer();
    }

    /** Host: leaves the world (player and level become null, as on the title screen). */

    /** Host: one client tick: mirror the server player, then ClientTickEvent.Pre and .Post. */
    public static void standinTick() {
        Minecraft mc = INSTANCE;
        if (mc.player != null) {
            mc.level.setGameTime(mc.serverLevel.getGameTime());
            mc.syncPlayer();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Copies the server player's position, look, health and active effects as the game's packets would. */
    private void syncPlayer() {
        ServerPlayer from = serverPlayer;
        player.setPos(from.getX(), from.getY(), from.getZ());
        player.setYRot(from.getYRot());
        player.setXRot(from.getXRot());
        player.yHeadRot = from.yHeadRot;
        player.yBodyRot = from.yBodyRot;
        player.tickCount = from.tickCount;
        player.setHealth(from.getHealth());
        for (MobEffectInstance effect : new ArrayList<>(player.getActiveEffects())) {
            player.removeEffectNoUpdate(effect.getEffect());
        }
        for (MobEffectInstance effect : from.getActiveEffects()) {
            player.addEffect(new MobEffectInstance(effect));
        }
    }
}
