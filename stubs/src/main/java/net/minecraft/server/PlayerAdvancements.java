// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    public void setPlayer(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
        return progress.computeIfAbsent(holder, h -> {
            AdvancementProgress p = new AdvancementProgress();
            p.update(h.value());
            return p;
        });
    }

    // True when the criterion was newly granted.
    public boolean award(AdvancementHolder holder, String criterion) {
        // Only records the criterion. The game's award also grants rewards, announces completion
        // and updates the client.
        return getOrStartProgress(holder).grantProgress(criterion);
    }
}
