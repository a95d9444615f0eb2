// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Host: the player places this item's block at pos (Level.placeBlock); one is used on success. */
    public boolean placeAt(Level level, Player player, BlockPos pos, ItemStack stack) {
        if (!level.placeBlock(player, pos, block.defaultBlockState())) {
            return false;
        }
        stack.consume(1, player);
        return true;
    }
}
