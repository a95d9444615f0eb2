// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.monster;

public interface Enemy {
    int XP_REWARD_MEDIUM = 5;
}
