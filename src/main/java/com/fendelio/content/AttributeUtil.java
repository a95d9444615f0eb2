package com.fendelio.content;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Idempotent attribute-modifier writer. Each feature uses a fixed {@link UUID}; applying only ever replaces
 * the modifier with that UUID, and re-applying the same amount leaves it untouched.
 */
public final class AttributeUtil {

    private AttributeUtil() {}

    /** Deterministic id derived from {@code "fendelio:" + name}. */
    public static UUID id(String name) {
        // Same name always gives the same name-based UUID, so the modifier can be found again
        // after a reload. The prefix keeps these ids apart from the same names hashed without it.
        return UUID.nameUUIDFromBytes(("fendelio:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sets exactly one modifier with {@code uuid} on {@code instance} to {@code amount} (ADDITION op).
     * No-op when the instance is null (e.g. missing attribute on an entity type) — callers stay branch-free.
     */
    public static void apply(AttributeInstance instance, UUID uuid, String name, double amount) {
        if (instance == null) {
            return;
        }
        AttributeModifier current = instance.m_22111_(uuid);
        if (current != null) {
            // Exact double comparison: any other amount, however close, replaces the modifier.
            if (current.m_22218_() == amount) {
                return; // don't thrash modifiers that already match
            }
            // The old modifier is removed before adding, so at most one modifier with this UUID is
            // ever present.
            instance.m_22120_(uuid);
        }
        // The name is only a label; lookup and removal go by UUID alone.
        instance.m_22118_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.ADDITION));
    }

    /** Removes the modifier with {@code uuid} if present. */
    public static void clear(AttributeInstance instance, UUID uuid) {
        if (instance != null && instance.m_22111_(uuid) != null) {
            instance.m_22120_(uuid);
        }
    }

    /** Returns the entity's instance of the attribute, or null if the entity has none. */
    public static AttributeInstance of(LivingEntity entity, Attribute attribute) {
        return entity.m_21051_(attribute);
    }
}
