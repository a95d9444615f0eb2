// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    // Base values keyed by the attribute itself, so any holder of it matches.
    private final Map<Attribute, Holder<Attribute>> holders;
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Holder<Attribute>> holders, Map<Attribute, Double> values) {
        this.holders = holders;
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return values.containsKey(attribute.value());
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        Double value = values.get(attribute.value());
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        }
        return value;
    }

    public double getValue(Holder<Attribute> attribute) {
        return getBaseValue(attribute);
    }

    // Host: the attributes this supplier holds, in insertion order.

    public static class Builder {
        private final Map<Attribute, Holder<Attribute>> holders = new LinkedHashMap<>();
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            holders.put(attribute.value(), attribute);
            values.put(attribute.value(), value);
            return this;
        }

        /**
         * build copies both maps, so later adds are allowed and leave built suppliers unchanged;
         * the game's builder throws once it has been built.
         */
        public AttributeSupplier build() {
            return new AttributeSupplier(new LinkedHashMap<>(holders), new LinkedHashMap<>(values));
        }
    }
}
