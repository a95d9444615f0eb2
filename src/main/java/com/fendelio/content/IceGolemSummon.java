package com.fendelio.content;

import com.fendelio.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Ice Golem trigger: placing a carved pumpkin on two stacked blue ice blocks consumes the blocks
 * and spawns an IceGolemEntity, like the vanilla snow golem build.
 */
public final class IceGolemSummon {

    public static final int BLUE_ICE_STACK = 2;

    private IceGolemSummon() {
    }

    /**
     * Only a carved pumpkin triggers this. Any other placed block returns at once.
     */
    public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        if (!event.getPlacedBlock().is(Blocks.CARVED_PUMPKIN)) {
            return;
        }

        BlockPos pumpkin = event.getPos();
        BlockPos feet = pumpkin;
        // Walks down one block at a time. When the loop ends, feet is the lower blue ice block.
        for (int i = 0; i < BLUE_ICE_STACK; i++) {
            feet = feet.below();
            if (!level.getBlockState(feet).is(Blocks.BLUE_ICE)) {
                return;
            }
        }

        // Skip when an Ice Golem already stands near this spot.
        if (!level.getEntitiesOfClass(IceGolemEntity.class, new AABB(feet).inflate(2.0)).isEmpty()) {
            return;
        }

        // Reached only when both blocks below are blue ice and no Ice Golem is within 2 blocks.
        spawnGolem(level, pumpkin, feet);
    }

    /**
     * Removes the pumpkin and the ice blocks below it, then spawns the golem at the bottom block
     * with sound and particles.
     */
    private static void spawnGolem(ServerLevel level, BlockPos pumpkin, BlockPos feet) {
        // Removes the same blocks the check walked: the pumpkin and the BLUE_ICE_STACK blocks
        // below it.
        level.removeBlock(pumpkin, false);
        for (int i = 1; i <= BLUE_ICE_STACK; i++) {
            level.removeBlock(pumpkin.below(i), false);
        }

        IceGolemEntity golem = ModEntities.ICE_GOLEM.get()
                .create(level, EntitySpawnReason.TRIGGERED);
        if (golem == null) {
            return;
        }
        // Centred on the lower ice block at its floor height, where the build stood.
        golem.absSnapTo(feet.getX() + 0.5D, feet.getY(), feet.getZ() + 0.5D, 0.0F, 0.0F);
        // The golem is spawned showing its pumpkin head.
        golem.setPumpkin(true);
        level.addFreshEntity(golem);

        level.playSound(null, feet, SoundEvents.SNOW_GOLEM_AMBIENT, SoundSource.BLOCKS, 1.0F, 0.8F);
        level.sendParticles(ParticleTypes.SNOWFLAKE,
                feet.getX() + 0.5D, feet.getY() + 1.0D, feet.getZ() + 0.5D, 20, 0.4D, 0.6D, 0.4D, 0.02D);
    }
}
