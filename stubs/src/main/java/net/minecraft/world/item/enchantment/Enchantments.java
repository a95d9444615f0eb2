// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

/** Keys of vanilla enchantments; bootstrap puts them into the host's enchantment registry. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> POWER = key("power");
    public static final ResourceKey<Enchantment> PUNCH = key("punch");
    public static final ResourceKey<Enchantment> FLAME = key("flame");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");

    private Enchantments() {
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
    }

    /** Host: registers the vanilla enchantments (description, supported item tag, weight, max level). */
    public static void bootstrap(Registry<Enchantment> registry) {
        register(registry, SHARPNESS, "#minecraft:enchantable/sharp_weapon", 10, 5, "mainhand");
        register(registry, POWER, "#minecraft:enchantable/bow", 10, 5, "mainhand");
        register(registry, PUNCH, "#minecraft:enchantable/bow", 2, 2, "mainhand");
        register(registry, FLAME, "#minecraft:enchantable/bow", 2, 1, "mainhand");
        register(registry, INFINITY, "#minecraft:enchantable/bow", 1, 1, "mainhand");
    }

    private static void register(Registry<Enchantment> registry, ResourceKey<Enchantment> key, String items, int weight, int maxLevel, String slot) {
        String path = key.identifier().getPath();
        // The English fallback ("sharpness" gives "Sharpness") exists only here; the game uses
        // just the translation key.
        String english = (Character.toUpperCase(path.charAt(0)) + path.substring(1)).replace('_', ' ');
        Component description = Component.translatableWithFallback("enchantment.minecraft." + path, english);
        // Anvil cost is fixed at 1, though the game charges more for Punch, Flame and Infinity.
        registry.register(key, new Enchantment(description, List.of(items), weight, maxLevel, 1, List.of(slot)));
    }
}
