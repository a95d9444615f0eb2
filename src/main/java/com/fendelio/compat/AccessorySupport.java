/*
 * Decides whether a player is wearing or holding an item through one replaceable checker. By
 * default it compares the off-hand item. installCuriosChecker swaps in another check and raises
 * the flag that isCuriosPresent reports.
 */
package com.fendelio.compat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * 项目内通用的"饰品是否佩戴/持握"判定入口。
 *
 * <p>默认实现：检查玩家副手是否持有指定物品。
 * 存在 Curios 时通过 {@link #installCuriosChecker(WearChecker)} 由 Curios 集成层接管，
 * 改走 Curios 槽位检索。</p>
 */
public final class AccessorySupport {
    @FunctionalInterface
    public interface WearChecker {
        boolean isWorn(Player player, Item item);
    }

    private static WearChecker checker = AccessorySupport::isHeldInOffHand;
    private static boolean curiosPresent;

    private AccessorySupport() {
    }

    public static void installCuriosChecker(WearChecker curiosChecker) {
        checker = curiosChecker;
        curiosPresent = true;
    }

    public static boolean isCuriosPresent() {
        return curiosPresent;
    }

    public static boolean isWorn(Player player, Item item) {
        return checker.isWorn(player, item);
    }

    private static boolean isHeldInOffHand(Player player, Item item) {
        // Compares item identity only, so any off-hand stack of that item counts, whatever its
        // count or components.
        return player.getOffhandItem().getItem() == item;
    }
}
