/*
 * Adds mod loot to three vanilla loot tables as they load. onLootTableLoad picks injections by the
 * table's full id string, and add appends a single-roll pool for each one. Tables not listed pass
 * through unchanged.
 */
package com.fendelio.content;

import com.fendelio.EchoingBlade;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/**
 * Injects fendelio sub-tables into vanilla loot tables: each injection adds a one-roll pool holding a
 * {@code NestedLootTable} reference to {@code fendelio:inject/<name>}.
 */
public final class LootInjection {

    private LootInjection() {}

    public static void onLootTableLoad(LootTableLoadEvent event) {
        Identifier vanillaTable = event.getName();
        // A table loaded without a name gets no injection.
        if (vanillaTable == null) {
            return;
        }
        switch (vanillaTable.toString()) {
            case "minecraft:entities/warden" -> add(event, "warden_echo_charm");
            // The ancient city chest gets two separate pools, so each sub-table rolls once,
            // independently.
            case "minecraft:chests/ancient_city" -> {
                add(event, "ancient_city_echo_template");
                add(event, "ominous_vault_true_sonic_boom");
            }
            case "minecraft:chests/ancient_city_ice_box" -> add(event, "ice_box_cryo_template");
            default -> { }
        }
    }

    private static void add(LootTableLoadEvent event, String injectTable) {
        try {
            // For example, "warden_echo_charm" refers to fendelio:inject/warden_echo_charm.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .add(NestedLootTable.lootTableReference(ResourceKey.create(Registries.LOOT_TABLE,
                            Identifier.fromNamespaceAndPath("fendelio", "inject/" + injectTable))))
                    .build();
            // Appends to the table being loaded, leaving its existing pools in place.
            event.getTable().addPool(pool);
        } catch (RuntimeException injectionFailure) {
            // A failed injection is logged and skipped; the vanilla table still loads.
            EchoingBlade.LOGGER.warn("Could not inject loot sub-table {} into {}", injectTable, event.getName(), injectionFailure);
        }
    }
}
