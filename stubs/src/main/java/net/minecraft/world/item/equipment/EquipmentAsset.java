// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.equipment;

/** Marker for equipment asset keys (the worn model's textures). */
public interface EquipmentAsset {
}
