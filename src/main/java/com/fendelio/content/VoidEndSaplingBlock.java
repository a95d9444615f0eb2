/*
 * Sapling that grows with whatever TreeGrower it is given but takes only end stone as valid ground
 * beneath it.
 */
package com.fendelio.content;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class VoidEndSaplingBlock extends SaplingBlock {

    public VoidEndSaplingBlock(TreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the block below is tested; dirt and grass no longer count as valid ground.
        return state.is(Blocks.END_STONE);
    }
}
