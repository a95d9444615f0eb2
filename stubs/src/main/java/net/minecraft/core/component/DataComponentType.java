// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;

/** A typed key for an item stack's component. */
public final class DataComponentType<T> {
    public DataComponentType() {
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this));
    }
}
