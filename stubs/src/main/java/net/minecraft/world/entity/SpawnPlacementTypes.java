// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    // Air at the feet and head, something to stand on below.
    SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos).isAir()
            && level.getBlockState(pos.above()).isAir() && !level.getBlockState(pos.below()).isAir();
    SpawnPlacementType IN_WATER = (level, pos, type) -> !level.getFluidState(pos).isEmpty();
}
