// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.nbt;

import java.util.*;

/** Named values (numbers, strings, booleans, nested tags). */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag() {
    }

    public void putInt(String key, int v) {
        values.put(key, v);
    }

    public void putLong(String key, long v) {
        values.put(key, v);
    }

    public void putFloat(String key, float v) {
        values.put(key, v);
    }

    public void put(String key, CompoundTag tag) {
        values.put(key, tag);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    private Number number(String key) {
        Object v = values.get(key);
        if (v instanceof Boolean b) {
            return b ? 1 : 0;
        }
        return v instanceof Number n ? n : null;
    }

    public Optional<Integer> getInt(String key) {
        Number n = number(key);
        return n == null ? Optional.empty() : Optional.of(n.intValue());
    }

    public Optional<Long> getLong(String key) {
        Number n = number(key);
        return n == null ? Optional.empty() : Optional.of(n.longValue());
    }

    public Optional<Float> getFloat(String key) {
        Number n = number(key);
        return n == null ? Optional.empty() : Optional.of(n.floatValue());
    }

    public int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }

    public long getLongOr(String key, long fallback) {
        return getLong(key).orElse(fallback);
    }

    public float getFloatOr(String key, float fallback) {
        return getFloat(key).orElse(fallback);
    }

    /**
     * Replaces a nested tag with a copy of the other one. The game's merge instead merges two
     * nested compound tags under the same key recursively, keeping keys found only in this tag.
     */
    public CompoundTag merge(CompoundTag other) {
        for (Map.Entry<String, Object> e : other.values.entrySet()) {
            values.put(e.getKey(), e.getValue() instanceof CompoundTag t ? t.copy() : e.getValue());
        }
        return this;
    }

    public CompoundTag copy() {
        return new CompoundTag().merge(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && values.equals(c.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
