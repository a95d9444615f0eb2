package com.fendelio.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** Tags the mod reads; their contents live under data/fendelio/tags. */
public final class ModTags {

    private ModTags() {}

    public static final class Items {

        /**
         * The Void End wood set. VoidEndWoodFuelGuard gives everything in it zero burn time.
         */
        public static final TagKey<Item> VOID_END_WOOD = TagKey.create(
                Registries.ITEM, Identifier.fromNamespaceAndPath("fendelio", "void_end_wood"));

        private Items() {}
    }
}
