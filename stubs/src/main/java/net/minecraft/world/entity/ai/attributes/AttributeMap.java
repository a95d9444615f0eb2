// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    /**
     * Changed instances only reach this callback, unlike the game's map, which also gathers them
     * into sets for syncing and updating.
     */
    private Consumer<AttributeInstance> onDirty = instance -> { };

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    // Host: called whenever an instance's value may have changed (the entity clamps health).
    public void standinOnDirty(Consumer<AttributeInstance> onDirty) {
        this.onDirty = onDirty;
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        if (!supplier.hasAttribute(attribute)) {
            return null;
        }
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) {
            instance = new AttributeInstance(attribute, i -> onDirty.accept(i));
            instances.put(attribute.value(), instance);
            instance.setBaseValue(supplier.getBaseValue(attribute));
        }
        return instance;
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return supplier.hasAttribute(attribute);
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        }
        return instance.getValue();
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getBaseValue() : supplier.getBaseValue(attribute);
    }

    public boolean hasModifier(Holder<Attribute> attribute, net.minecraft.resources.Identifier id) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null && instance.getModifier(id) != null;
    }
}
