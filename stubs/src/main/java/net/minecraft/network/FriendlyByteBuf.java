// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.network;

/** Payload buffer; the host delivers payload objects directly, so it holds no bytes. */
public class FriendlyByteBuf {
}
