// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;

/** A block with values for its properties; equal when block and values are equal. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block getBlock() {
        return owner;
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        // Returns a new object on each call, while the game hands back one shared cached state, so
        // here states must be compared with equals, not ==.
        return new BlockState(owner, copy);
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(tag, owner);
    }

    public boolean is(Holder<Block> holder) {
        return holder.value() == owner;
    }

    public boolean isAir() {
        return owner.properties().isAir;
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return owner.properties().destroyTime;
    }

    public boolean requiresCorrectToolForDrops() {
        return owner.properties().requiresCorrectToolForDrops;
    }

    /** Whether this state stops entities (a full cube for every block with collision). */
    public boolean blocksMotion() {
        return owner.properties().hasCollision && !isAir() && getFluidState().isEmpty();
    }

    public boolean isSolid() {
        // The game derives solidity from the collision shape; this stub simply reuses
        // blocksMotion.
        return blocksMotion();
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    public boolean isSuffocating(BlockGetter level, BlockPos pos) {
        return owner.properties().isSuffocating.test(this, level, pos);
    }

    public boolean isViewBlocking(BlockGetter level, BlockPos pos) {
        return owner.properties().isViewBlocking.test(this, level, pos);
    }

    public boolean canOcclude() {
        return owner.properties().canOcclude;
    }

    public boolean isRandomlyTicking() {
        return owner.properties().isRandomlyTicking;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.owner == owner && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
