// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
    // The game passes a LootContext; the host only needs its random source.
    float getFloat(RandomSource random);
}
