// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class LeavesBlock extends Block {
    protected final float leafParticleChance;

    protected LeavesBlock(float leafParticleChance, BlockBehaviour.Properties properties) {
        super(properties);
        this.leafParticleChance = leafParticleChance;
    }
}
