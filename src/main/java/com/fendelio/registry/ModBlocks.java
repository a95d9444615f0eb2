/*
 * Declares the mod's blocks through one deferred register under the fendelio namespace: two rift
 * ores, their unstable counterparts, a metal storage block, and a Void End wood set. Each block's
 * properties carry its own resource key through setId, and that key's path matches the name the
 * block is registered under. The holders resolve only after register has attached BLOCKS to the
 * mod event bus. After that, unstableFor maps a resolved stable ore to its unstable counterpart by
 * identity.
 */
package com.fendelio.registry;

import com.fendelio.content.ModTreeGrowers;
import com.fendelio.content.ModWoodTypes;
import com.fendelio.content.UnstableRiftOreBlock;
import com.fendelio.content.VoidEndSaplingBlock;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Blocks: the rift ores and their unstable twins, the rift block, and the
 * Void End wood set.
 */
public final class ModBlocks {

    /**
     * Every holder below is filled only once this register has been attached to the mod bus and
     * the block registry has been populated, so get() on any of them is usable only after that
     * point.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "fendelio");

    private ModBlocks() {}

    // --- rift_ore ---
    public static final ResourceKey<Block> RIFT_ORE_ID =
            ResourceKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("fendelio", "rift_ore"));
    /**
     * Hardness 3.0 and blast resistance 3.0. Because of requiresCorrectToolForDrops, breaking it
     * with an unsuitable tool yields no drops.
     */
    public static final DeferredHolder<Block, Block> RIFT_ORE = BLOCKS.register("rift_ore",
            () -> new Block(BlockBehaviour.Properties.of()
                    .setId(RIFT_ORE_ID)
                    .strength(3.0F, 3.0F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    // --- deepslate rift ore — deepslate variant, slightly tougher ---
    public static final ResourceKey<Block> DEEPSLATE_RIFT_ORE_ID =
            ResourceKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("fendelio", "deepslate_rift_ore"));
    /**
     * Hardness rises to 4.5 while blast resistance stays at 3.0, so it is slower to mine than
     * rift_ore but resists explosions the same.
     */
    public static final DeferredHolder<Block, Block> DEEPSLATE_RIFT_ORE = BLOCKS.register(
            "deepslate_rift_ore",
            () -> new Block(BlockBehaviour.Properties.of()
                    .setId(DEEPSLATE_RIFT_ORE_ID)
                    .strength(4.5F, 3.0F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE)));

    // --- rift_block — metal storage block ---
    public static final ResourceKey<Block> RIFT_BLOCK_ID =
            ResourceKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("fendelio", "rift_block"));
    /**
     * At hardness 5.0 and blast resistance 6.0, it is the toughest of the three plain rift blocks.
     */
    public static final DeferredHolder<Block, Block> RIFT_BLOCK = BLOCKS.register("rift_block",
            () -> new Block(BlockBehaviour.Properties.of()
                    .setId(RIFT_BLOCK_ID)
                    .strength(5.0F, 6.0F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.METAL)));

    public static final ResourceKey<Block> UNSTABLE_RIFT_ORE_ID =
            ResourceKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("fendelio", "unstable_rift_ore"));
    /**
     * Same strength, tool rule and sound as rift_ore, but built as UnstableRiftOreBlock, so any
     * difference in behaviour lives in that class.
     */
    public static final DeferredHolder<Block, Block> UNSTABLE_RIFT_ORE = BLOCKS.register(
            "unstable_rift_ore",
            () -> new UnstableRiftOreBlock(BlockBehaviour.Properties.of()
                    .setId(UNSTABLE_RIFT_ORE_ID)
                    .strength(3.0F, 3.0F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    public static final ResourceKey<Block> UNSTABLE_DEEPSLATE_RIFT_ORE_ID =
            ResourceKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath(
                            "fendelio", "unstable_deepslate_rift_ore"));
    /**
     * Copies the 4.5/3.0 strength and deepslate sound of deepslate_rift_ore onto the unstable
     * block class.
     */
    public static final DeferredHolder<Block, Block> UNSTABLE_DEEPSLATE_RIFT_ORE =
            BLOCKS.register("unstable_deepslate_rift_ore",
                    () -> new UnstableRiftOreBlock(BlockBehaviour.Properties.of()
                            .setId(UNSTABLE_DEEPSLATE_RIFT_ORE_ID)
                            .strength(4.5F, 3.0F)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.DEEPSLATE)));

    /** Block key in the mod's namespace; used by the Void End wood set below. */
    private static ResourceKey<Block> id(String path) {
        // The path given here must equal the name passed to BLOCKS.register for the same block,
        // which each wood-set entry below keeps by passing the identical string twice.
        return ResourceKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath("fendelio", path));
    }

    /**
     * RotatedPillarBlock lets the log be placed along any axis. The single-argument strength(2.0F)
     * sets hardness and blast resistance both to 2.0.
     */
    public static final DeferredHolder<Block, RotatedPillarBlock> VOID_END_LOG = BLOCKS.register(
            "void_end_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of()
                    .setId(id("void_end_log"))
                    .strength(2.0F)
                    .sound(SoundType.WOOD)));

    public static final DeferredHolder<Block, Block> VOID_END_PLANKS = BLOCKS.register(
            "void_end_planks",
            () -> new Block(BlockBehaviour.Properties.of()
                    .setId(id("void_end_planks"))
                    .strength(2.0F, 3.0F)
                    .sound(SoundType.WOOD)));

    /**
     * The supplier calls VOID_END_PLANKS.get() to use the planks' default state as the stairs'
     * base state. It therefore relies on the planks being registered before the stairs, which
     * their order in this class provides.
     */
    public static final DeferredHolder<Block, StairBlock> VOID_END_STAIRS = BLOCKS.register(
            "void_end_stairs",
            () -> new StairBlock(VOID_END_PLANKS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .setId(id("void_end_stairs"))
                            .strength(2.0F, 3.0F)
                            .sound(SoundType.WOOD)));

    public static final DeferredHolder<Block, SlabBlock> VOID_END_SLAB = BLOCKS.register(
            "void_end_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .setId(id("void_end_slab"))
                    .strength(2.0F, 3.0F)
                    .sound(SoundType.WOOD)));

    public static final DeferredHolder<Block, FenceBlock> VOID_END_FENCE = BLOCKS.register(
            "void_end_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.of()
                    .setId(id("void_end_fence"))
                    .strength(2.0F, 3.0F)
                    .sound(SoundType.WOOD)));

    /**
     * The fence gate is given the WoodType ModWoodTypes.VOID_END, whereas the door below takes the
     * block set type VOID_END_SET from the same class.
     */
    public static final DeferredHolder<Block, FenceGateBlock> VOID_END_FENCE_GATE = BLOCKS.register(
            "void_end_fence_gate",
            () -> new FenceGateBlock(ModWoodTypes.VOID_END,
                    BlockBehaviour.Properties.of()
                            .setId(id("void_end_fence_gate"))
                            .strength(2.0F, 3.0F)
                            .sound(SoundType.WOOD)));

    /**
     * noOcclusion stops the door from hiding the faces of neighbouring blocks behind its partial
     * shape.
     */
    public static final DeferredHolder<Block, DoorBlock> VOID_END_DOOR = BLOCKS.register(
            "void_end_door",
            () -> new DoorBlock(ModWoodTypes.VOID_END_SET,
                    BlockBehaviour.Properties.of()
                            .setId(id("void_end_door"))
                            .strength(3.0F)
                            .sound(SoundType.WOOD)
                            .noOcclusion()));

    /**
     * Passes ModTreeGrowers.VOID_END as the tree grower, and randomTicks gives the sapling the
     * random ticks it acts on. instabreak and noCollision make it break in one hit and let
     * entities walk through it. PushReaction.DESTROY breaks it instead of moving it when a piston
     * pushes it.
     */
    public static final DeferredHolder<Block, VoidEndSaplingBlock> VOID_END_SAPLING = BLOCKS.register(
            "void_end_sapling",
            () -> new VoidEndSaplingBlock(ModTreeGrowers.VOID_END,
                    BlockBehaviour.Properties.of()
                            .setId(id("void_end_sapling"))
                            .noCollision()
                            .randomTicks()
                            .instabreak()
                            .sound(SoundType.GRASS)
                            .pushReaction(PushReaction.DESTROY)));

    /** Untinted leaves that drip portal particles. */
    public static final DeferredHolder<Block, LeavesBlock> VOID_END_LEAVES = BLOCKS.register(
            "void_end_leaves",
            () -> new UntintedParticleLeavesBlock(0.01F, ParticleTypes.PORTAL,
                    BlockBehaviour.Properties.of()
                            .setId(id("void_end_leaves"))
                            .strength(0.2F)
                            .randomTicks()
                            .sound(SoundType.GRASS)
                            .noOcclusion()
                            .isSuffocating((state, getter, pos) -> false)
                            .isViewBlocking((state, getter, pos) -> false)));

    /** The ore's unstable twin, or null for the blocks it doesn't cover. */
    public static Block unstableFor(Block block) {
        // Compares by identity against the resolved holders, so the block registry must already be
        // populated. Any other block gives null, including the two unstable ores themselves, so
        // callers must handle null.
        if (block == RIFT_ORE.get()) return UNSTABLE_RIFT_ORE.get();
        if (block == DEEPSLATE_RIFT_ORE.get()) return UNSTABLE_DEEPSLATE_RIFT_ORE.get();
        return null;
    }

    public static void register(IEventBus modBus) {
        // Attaches BLOCKS to the given mod bus so the block registry event fills every holder in
        // this class.
        BLOCKS.register(modBus);
    }
}
