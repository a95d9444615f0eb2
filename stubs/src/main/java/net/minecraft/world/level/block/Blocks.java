// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.*;

/** Vanilla blocks the mod and the host use, registered under minecraft: ids. */
public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air().noCollision().replaceable());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRASS));
    public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
            BlockBehaviour.Properties.of().noCollision().strength(100.0F).liquid().replaceable().pushReaction(PushReaction.DESTROY));
    /**
     * A plain Block here, so it has no melting logic for its random ticks, unlike the game's
     * frosted ice.
     */
    public static final Block FROSTED_ICE = register("frosted_ice", Block::new, BlockBehaviour.Properties.of().strength(0.5F).randomTicks().sound(SoundType.GLASS));
    public static final Block BLUE_ICE = register("blue_ice", Block::new, BlockBehaviour.Properties.of().strength(2.8F).sound(SoundType.GLASS));
    /**
     * A plain Block with no facing property, unlike the game's carved pumpkin.
     */
    public static final Block CARVED_PUMPKIN = register("carved_pumpkin", Block::new, BlockBehaviour.Properties.of().strength(1.0F));
    public static final Block END_STONE = register("end_stone", Block::new, BlockBehaviour.Properties.of().strength(3.0F, 9.0F).requiresCorrectToolForDrops());
    public static final Block SCULK_SENSOR = register("sculk_sensor", SculkSensorBlock::new,
            BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.SCULK_SENSOR).noOcclusion());
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, BlockBehaviour.Properties.of().strength(2.0F, 3.0F).sound(SoundType.WOOD));

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
