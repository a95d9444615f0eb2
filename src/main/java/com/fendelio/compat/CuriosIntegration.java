/*
 * Routes AccessorySupport's wear check through Curios slot lookups. AccessorySupport.isWorn keeps
 * using the off-hand default until install has been called.
 */
package com.fendelio.compat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

/** Installs the Curios-backed accessory slot lookup. */
public final class CuriosIntegration {
    private CuriosIntegration() {
    }

    public static void install() {
        AccessorySupport.installCuriosChecker(CuriosIntegration::isEquippedInCuriosSlot);
    }

    private static boolean isEquippedInCuriosSlot(Player player, Item item) {
        // A null item answers false before any Curios lookup. A player without a Curios inventory
        // also gets false, through the empty Optional.
        if (item == null) {
            return false;
        }

        return CuriosApi.getCuriosInventory(player)
            .map(handler -> handler.isEquipped(item))
            .orElse(false);
    }
}
