package com.fendelio.content;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Idempotent attribute-modifier writer. Each feature uses a fixed {@link Identifier}; applying only ever replaces
 * the modifier with that id, and re-applying the same amount leaves it untouched.
 */
public final class AttributeUtil {

    private AttributeUtil() {}

    /** Deterministic id {@code "fendelio:" + name}. */
    public static Identifier id(String name) {
        // Same name always gives the same id, so the modifier can be found again
        // after a reload. The namespace keeps these ids apart from the same names in other mods.
        return Identifier.fromNamespaceAndPath("fendelio", name);
    }

    /**
     * Sets exactly one modifier with {@code id} on {@code instance} to {@code amount} (ADD_VALUE op).
     * No-op when the instance is null (e.g. missing attribute on an entity type) — callers stay branch-free.
     */
    public static void apply(AttributeInstance instance, Identifier id, double amount) {
        if (instance == null) {
            return;
        }
        AttributeModifier current = instance.getModifier(id);
        if (current != null) {
            // Exact double comparison: any other amount, however close, replaces the modifier.
            if (current.amount() == amount) {
                return; // don't thrash modifiers that already match
            }
            // The old modifier is removed before adding, so at most one modifier with this id is
            // ever present.
            instance.removeModifier(id);
        }
        // Lookup and removal go by the id alone.
        instance.addTransientModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_VALUE));
    }

    /** Removes the modifier with {@code id} if present. */
    public static void clear(AttributeInstance instance, Identifier id) {
        if (instance != null && instance.getModifier(id) != null) {
            instance.removeModifier(id);
        }
    }

    /** Returns the entity's instance of the attribute, or null if the entity has none. */
    public static AttributeInstance of(LivingEntity entity, Holder<Attribute> attribute) {
        return entity.getAttribute(attribute);
    }
}
