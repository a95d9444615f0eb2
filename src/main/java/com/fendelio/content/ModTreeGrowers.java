package com.fendelio.content;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Tree growers for the mod's saplings.
 */
public final class ModTreeGrowers {
	/**
	 * Must name a configured feature present under fendelio:void_end_tree, or the sapling has
	 * nothing to place.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> VOID_END_TREE = ResourceKey.create(
			Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("fendelio", "void_end_tree"));

	/**
	 * Only the normal-tree slot is filled, so mega and flower variants never apply.
	 */
	public static final TreeGrower VOID_END = new TreeGrower(
			"fendelio:void_end",
			Optional.empty(),
			Optional.of(VOID_END_TREE),
			Optional.empty());

	private ModTreeGrowers() {
	}
}
