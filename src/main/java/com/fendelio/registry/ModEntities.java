/*
 * Registers four entity types under fendelio: an ice spike projectile, the Rift Worm, the Void
 * Shade and the Ice Golem. It also provides the handlers that attach attribute tables and the Void
 * Shade's spawn placement. The register takes effect once register attaches ENTITIES to the mod
 * bus. The two handlers act only when subscribed to their events, and they call get() on the
 * holders, so they depend on entity types already being registered.
 */
package com.fendelio.registry;

import com.fendelio.content.IceGolemEntity;
import com.fendelio.content.IceSpikeEntity;
import com.fendelio.content.RiftWormEntity;
import com.fendelio.content.VoidShadeEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Entities + their attribute / spawn wiring. */
public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "fendelio");

    private ModEntities() {}

    /** Ice spike projectile; small, with slow tracking updates. */
    public static final ResourceKey<EntityType<?>> ICE_SPIKE_ID = ResourceKey.create(
            Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("fendelio", "ice_spike"));
    /**
     * The hitbox is 0.35 by 0.35 blocks. The spike is tracked for clients within 6 chunks and
     * resynced every 10 ticks, the least often of the four types here.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<IceSpikeEntity>> ICE_SPIKE =
            ENTITIES.register("ice_spike",
                    () -> EntityType.Builder.<IceSpikeEntity>of(IceSpikeEntity::new, MobCategory.MISC)
                            .sized(0.35F, 0.35F)
                            .clientTrackingRange(6)
                            .updateInterval(10)
                            .build(ICE_SPIKE_ID));

    /** Rift Worm. */
    public static final ResourceKey<EntityType<?>> RIFT_WORM_ID = ResourceKey.create(
            Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("fendelio", "rift_worm"));
    /**
     * The worm has a 0.4 wide by 0.3 high hitbox. eyeHeight 0.13 sits inside that 0.3 height, and
     * position updates go out every 3 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RiftWormEntity>> RIFT_WORM =
            ENTITIES.register("rift_worm",
                    () -> EntityType.Builder.of(RiftWormEntity::new, MobCategory.MONSTER)
                            .sized(0.4F, 0.3F)
                            .eyeHeight(0.13F)
                            .clientTrackingRange(8)
                            .updateInterval(3)
                            .build(RIFT_WORM_ID));

    /** Void Shade. */
    public static final ResourceKey<EntityType<?>> VOID_SHADE_ID = ResourceKey.create(
            Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("fendelio", "void_shade"));
    /**
     * The shade has the widest tracking range (10 chunks) and the shortest update interval (2
     * ticks) of the four types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<VoidShadeEntity>> VOID_SHADE =
            ENTITIES.register("void_shade",
                    () -> EntityType.Builder.of(VoidShadeEntity::new, MobCategory.MONSTER)
                            .sized(0.8F, 0.9F)
                            .eyeHeight(0.7F)
                            .clientTrackingRange(10)
                            .updateInterval(2)
                            .build(VOID_SHADE_ID));

    /** Ice Golem. */
    public static final ResourceKey<EntityType<?>> ICE_GOLEM_ID = ResourceKey.create(
            Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("fendelio", "ice_golem"));
    /**
     * Unlike the other two mobs, the golem uses MobCategory.MISC instead of MONSTER and sets no
     * eyeHeight, so the builder's default eye height applies.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<IceGolemEntity>> ICE_GOLEM =
            ENTITIES.register("ice_golem",
                    () -> EntityType.Builder.of(IceGolemEntity::new, MobCategory.MISC)
                            .sized(0.7F, 1.9F)
                            .clientTrackingRange(8)
                            .updateInterval(3)
                            .build(ICE_GOLEM_ID));

    /** Wire each entity's attribute table — handler for the attribute creation event. */
    public static void onRegisterAttributes(EntityAttributeCreationEvent event) {
        // Only the three mobs get attribute tables here. The ice spike gets none, and each table
        // comes from the entity class's createAttributes builder.
        event.put(RIFT_WORM.get(), RiftWormEntity.createAttributes().build());
        event.put(VOID_SHADE.get(), VoidShadeEntity.createAttributes().build());
        event.put(ICE_GOLEM.get(), IceGolemEntity.createAttributes().build());
    }

    /** Spawn rules: the Void Shade spawns on the ground under its own spawn check,
     *  replacing any existing placement. */
    public static void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // With MOTION_BLOCKING_NO_LEAVES, spawn heights are measured from the highest
        // motion-blocking block that is not leaves. checkVoidShadeSpawnRules on VoidShadeEntity
        // then decides whether each spawn goes ahead.
        event.register(VOID_SHADE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                VoidShadeEntity::checkVoidShadeSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    public static void register(IEventBus modBus) {
        // Attaches ENTITIES to the mod bus so the entity-type registry event fills the four
        // holders above.
        ENTITIES.register(modBus);
    }
}
