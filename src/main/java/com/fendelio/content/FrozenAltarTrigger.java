package com.fendelio.content;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server-side detector for the Frozen Altar advancement: once a second, the player's block position is
 * tested against the pieces of the {@code fendelio:frozen_altar} structure, and the criterion is awarded
 * when the player stands inside one.
 */
public final class FrozenAltarTrigger {

    public static final ResourceKey<Structure> FROZEN_ALTAR =
            ResourceKey.create(Registries.STRUCTURE, Identifier.fromNamespaceAndPath("fendelio", "frozen_altar"));

    public static final Identifier ADVANCEMENT_ID = Identifier.fromNamespaceAndPath("fendelio", "enter_frozen_altar");
    public static final String CRITERION = "enter_frozen_altar";

    /** Once-a-second cadence. */
    public static final int CHECK_INTERVAL_TICKS = 20;

    private FrozenAltarTrigger() {}

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side player instances fail the ServerPlayer test. The modulo check puts every
        // player's test on the same tick, once every CHECK_INTERVAL_TICKS.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !(player.level() instanceof ServerLevel level)
                || level.getGameTime() % CHECK_INTERVAL_TICKS != 0L) {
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
        return level.structureManager().getStructureWithPieceAt(player.blockPosition(), FROZEN_ALTAR).isValid();
    }

    private static void award(ServerPlayer player) {
        MinecraftServer server = player.getServer();
        // With no server there is nothing to award, so the check ends quietly.
        if (server == null) {
            return;
        }
        // Linear scan over all loaded advancements. If the advancement JSON is absent, nothing is
        // awarded and no error is raised.
        for (AdvancementHolder advancement : server.getAdvancements().getAllAdvancements()) {
            if (!ADVANCEMENT_ID.equals(advancement.id())) {
                continue;
            }
            // An already-earned criterion is ignored by the award call.
            player.getAdvancements().award(advancement, CRITERION);
            // Ids are unique, so the scan stops at the first match.
            return;
        }
    }
}
