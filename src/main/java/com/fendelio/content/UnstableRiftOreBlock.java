/*
 * Handles ore that holds between one and four rift worms in its WORMS state. When a player breaks
 * it on the server, that many worms spawn around the block, angry at that player, with a shriek
 * and sculk particles. absorb adds worms to the ore: a block that ModBlocks.unstableFor maps
 * becomes its unstable variant holding one worm, and an unstable ore gains one more worm.
 * canAbsorb is the shared gate that absorb checks before it changes anything.
 */
package com.fendelio.content;

import com.fendelio.registry.ModBlocks;
import com.fendelio.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class UnstableRiftOreBlock extends Block {

    /**
     * Allowed values are 1 to 4 inclusive, so an unstable ore always releases at least one worm;
     * canAbsorb's "< 4" check keeps absorb's +1 inside this range.
     */
    public static final IntegerProperty WORMS = IntegerProperty.create("worms", 1, 4);

    public UnstableRiftOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A placed or generated block starts with one worm unless absorb or a state override
        // raises it.
        registerDefaultState(this.stateDefinition.any().setValue(WORMS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WORMS);
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state,
                              BlockEntity blockEntity, ItemStack tool) {
        // Normal destruction, drops included, runs first; worms follow only on the server, because
        // spawning and sendParticles need a ServerLevel.
        super.playerDestroy(level, player, pos, state, blockEntity, tool);
        if (level instanceof ServerLevel serverLevel) {
            releaseWorms(serverLevel, pos, state.getValue(WORMS), player);
        }
    }

    /**
     * Returns at once for a count of zero or less, so no sound or particles play; otherwise each
     * loop pass tries to spawn one worm.
     */
    public static void releaseWorms(ServerLevel level, BlockPos pos, int count, Player player) {
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            RiftWormEntity worm = ModEntities.RIFT_WORM.get().create(level, EntitySpawnReason.TRIGGERED);
            if (worm == null) {
                // A failed create skips only that worm; the rest still spawn and the effects still
                // play.
                continue;
            }
            // The offset lies in [-0.45, 0.45), so worms land inside the block's footprint; for
            // example nextDouble 0.9 gives (0.4)*0.9 = 0.36.
            double offsetX = ((level.getRandom().nextDouble() - 0.5D) * 0.9D);
            double offsetZ = ((level.getRandom().nextDouble() - 0.5D) * 0.9D);
            worm.absSnapTo(pos.getX() + 0.5D + offsetX, pos.getY() + 0.15D, pos.getZ() + 0.5D + offsetZ,
                    level.getRandom().nextFloat() * 360.0F, 0.0F);
            // The worm is angered at the breaker before it is added to the world, so it starts out
            // hostile.
            worm.angerAt(player);
            level.addFreshEntity(worm);
        }
        // A null player makes the shriek audible to every nearby player, the breaker included; it
        // and the particles play once per call, not once per worm.
        level.playSound(null, pos, SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.BLOCKS, 1.0F, 1.3F);
        level.sendParticles(ParticleTypes.SCULK_SOUL, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D,
                24, 0.4D, 0.4D, 0.4D, 0.02D);
        level.sendParticles(ParticleTypes.SCULK_CHARGE_POP, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D,
                12, 0.3D, 0.3D, 0.3D, 0.0D);
    }

    /**
     * True for an unstable ore with fewer than four worms, or for any block that has an unstable
     * counterpart.
     */
    public static boolean canAbsorb(BlockState state) {
        if (state.is(ModBlocks.UNSTABLE_RIFT_ORE.get()) || state.is(ModBlocks.UNSTABLE_DEEPSLATE_RIFT_ORE.get())) {
            return state.getValue(WORMS) < 4;
        }
        return ModBlocks.unstableFor(state.getBlock()) != null;
    }

    public static boolean absorb(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!canAbsorb(state)) {
            return false;
        }
        boolean upgradedExisting = state.is(ModBlocks.UNSTABLE_RIFT_ORE.get())
                || state.is(ModBlocks.UNSTABLE_DEEPSLATE_RIFT_ORE.get());
        if (upgradedExisting) {
            // Adds one worm to the existing ore, for example 2 becomes 3; canAbsorb has already
            // ruled out 4.
            level.setBlockAndUpdate(pos, state.setValue(WORMS, state.getValue(WORMS) + 1));
        } else {
            Block unstable = ModBlocks.unstableFor(state.getBlock());
            if (unstable == null) {
                // Without a counterpart nothing changes and no effects play.
                return false;
            }
            // The plain ore becomes its unstable variant holding exactly one worm.
            level.setBlockAndUpdate(pos, unstable.defaultBlockState().setValue(WORMS, 1));
        }
        // Feedback plays only when the block actually changed, matching the true result.
        level.playSound(null, pos, SoundEvents.SCULK_BLOCK_PLACE, SoundSource.BLOCKS, 0.8F, 1.4F);
        level.sendParticles(ParticleTypes.SCULK_SOUL, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D,
                8, 0.3D, 0.3D, 0.3D, 0.01D);
        return true;
    }
}
