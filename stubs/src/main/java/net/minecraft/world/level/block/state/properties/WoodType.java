// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType OAK = new WoodType("oak", BlockSetType.OAK);
}
