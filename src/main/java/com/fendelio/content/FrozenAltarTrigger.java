package com.fendelio.content;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.TickEvent;

/**
 * Server-side detector for the Frozen Altar advancement: once a second, the player's block position is
 * tested against the pieces of the {@code fendelio:frozen_altar} structure, and the criterion is awarded
 * when the player stands inside one.
 */
public final class FrozenAltarTrigger {

    public static final ResourceKey<Structure> FROZEN_ALTAR =
            ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("fendelio", "frozen_altar"));

    public static final ResourceLocation ADVANCEMENT_ID = new ResourceLocation("fendelio", "enter_frozen_altar");
    public static final String CRITERION = "enter_frozen_altar";

    /** Once-a-second cadence. */
    public static final int CHECK_INTERVAL_TICKS = 20;

    private FrozenAltarTrigger() {}

    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Client-side player instances fail the ServerPlayer test. The modulo check puts every
        // player's test on the same tick, once every CHECK_INTERVAL_TICKS.
        if (event.phase != TickEvent.Phase.END
                || !(event.player instanceof ServerPlayer player)
                || !(player.m_9236_() instanceof ServerLevel level)
                || level.m_46467_() % CHECK_INTERVAL_TICKS != 0L) {
            return;
        }
        if (!isInsideAltar(level, player)) {
            return;
        }
        award(player);
    }

    /** True when the player's block position lies within a piece of the Frozen Altar structure. */
    public static boolean isInsideAltar(ServerLevel level, ServerPlayer player) {
        // This structure test is the step the 20-tick cadence limits.
        return level.m_215010_().m_220488_(player.m_20183_(), FROZEN_ALTAR).m_73603_();
    }

    private static void award(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        // With no server there is nothing to award, so the check ends quietly.
        if (server == null) {
            return;
        }
        // Linear scan over all loaded advancements. If the advancement JSON is absent, nothing is
        // awarded and no error is raised.
        for (Advancement advancement : server.m_129889_().m_136028_()) {
            if (!ADVANCEMENT_ID.equals(advancement.m_138327_())) {
                continue;
            }
            // An already-earned criterion is ignored by the award call.
            player.m_8960_().m_135988_(advancement, CRITERION);
            // Ids are unique, so the scan stops at the first match.
            return;
        }
    }
}
