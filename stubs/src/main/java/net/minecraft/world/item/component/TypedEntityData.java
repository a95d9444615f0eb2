// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

/** A type id (e.g. an entity type) with extra data for what it makes. */
public final class TypedEntityData<IdType> {
    private final IdType type;
    private final CompoundTag tag;

    private TypedEntityData(IdType type, CompoundTag tag) {
        this.type = type;
        this.tag = tag;
    }

    public static <IdType> TypedEntityData<IdType> of(IdType type, CompoundTag tag) {
        return new TypedEntityData<>(type, tag.copy());
    }

    public IdType type() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypedEntityData<?> d && d.type == type && d.tag.equals(tag);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(type) * 31 + tag.hashCode();
    }
}
