// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    // Host: what was registered per entity type, so the host (and tests) can ask the rule.
    public record Placement<T extends Entity>(SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate) {
    }

    private static final Map<EntityType<?>, Placement<?>> PLACEMENTS = new HashMap<>();

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        @SuppressWarnings("unchecked")
        Placement<T> old = (Placement<T>) PLACEMENTS.get(entityType);
        SpawnPlacements.SpawnPredicate<T> combined = predicate;
        if (old != null && operation == Operation.AND) {
            combined = (t, l, r, p, rand) -> old.predicate().test(t, l, r, p, rand) && predicate.test(t, l, r, p, rand);
        } else if (old != null && operation == Operation.OR) {
            combined = (t, l, r, p, rand) -> old.predicate().test(t, l, r, p, rand) || predicate.test(t, l, r, p, rand);
        }
        PLACEMENTS.put(entityType, new Placement<>(placementType, heightmap, combined));
    }

    // Host: the placement registered for a type, or null.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> Placement<T> standinPlacement(EntityType<T> entityType) {
        return (Placement<T>) PLACEMENTS.get(entityType);
    }

    public enum Operation {
        OR,
        AND,
        REPLACE
    }
}
