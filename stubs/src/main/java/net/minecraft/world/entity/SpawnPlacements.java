// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SpawnPlacements {
    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos,
                RandomSource random);
    }

    /** The placement type and the rule registered for the type; true when nothing is registered. */
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        RegisterSpawnPlacementsEvent.Placement<T> placement = RegisterSpawnPlacementsEvent.standinPlacement(type);
        if (placement == null) {
            return true;
        }
        return placement.placementType().isSpawnPositionOk(level, pos, type)
                && placement.predicate().test(type, level, reason, pos, random);
    }
}
