package com.fendelio.content;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Void End wood set — reuses the vanilla oak wood styling.
 */
public final class ModWoodTypes {
	/**
	 * Both alias the vanilla oak entries, so no new wood type or block set exists.
	 */
	public static final BlockSetType VOID_END_SET = BlockSetType.OAK;
	public static final WoodType VOID_END = WoodType.OAK;

	private ModWoodTypes() {
	}
}
