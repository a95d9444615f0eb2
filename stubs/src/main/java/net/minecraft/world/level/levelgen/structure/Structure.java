// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.levelgen.structure;

/** A structure kind (registry value); the host places its pieces by key, no generation. */
public class Structure {
}
