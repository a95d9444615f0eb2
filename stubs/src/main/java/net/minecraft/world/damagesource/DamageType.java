// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
