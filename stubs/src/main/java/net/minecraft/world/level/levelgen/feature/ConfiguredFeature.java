// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.levelgen.feature;

/** A feature with its configuration (held as data; no world generation). */
public record ConfiguredFeature<FC, F>(F feature, FC config) {
}
