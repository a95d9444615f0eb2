// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.network.protocol;

/** A packet the host records instead of sending (no networking). */
public interface Packet<T> {
}
