// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Only three keys here; the game also declares leather, gold and more.
 */
public interface EquipmentAssets {
    ResourceKey<? extends Registry<EquipmentAsset>> ROOT_ID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));
    ResourceKey<EquipmentAsset> IRON = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("iron"));
    ResourceKey<EquipmentAsset> DIAMOND = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("diamond"));
    ResourceKey<EquipmentAsset> NETHERITE = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("netherite"));
}
