// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.item.enchantment;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

/** Data-driven enchantment: description, supported items (an item id or #tag), weight, levels, cost, slots. */
public final class Enchantment {
    private final Component description;
    private final List<String> supportedItems;
    private final int weight;
    private final int maxLevel;
    private final int anvilCost;
    private final List<String> slots;

    public Enchantment(Component description, List<String> supportedItems, int weight, int maxLevel, int anvilCost, List<String> slots) {
        this.description = description;
        this.supportedItems = List.copyOf(supportedItems);
        this.weight = weight;
        this.maxLevel = maxLevel;
        this.anvilCost = anvilCost;
        this.slots = List.copyOf(slots);
    }

    /** Host: reads an enchantment definition in the game's JSON form. */
    public static Enchantment fromJson(JsonObject json) {
        // Missing weight, max_level or anvil_cost default to 1 here, and a missing description to
        // empty text; the game's enchantment codec requires these fields.
        JsonElement d = json.get("description");
        Component description = d == null ? Component.empty()
                : d.isJsonPrimitive() ? Component.literal(d.getAsString())
                : d.getAsJsonObject().has("translate") ? Component.translatable(d.getAsJsonObject().get("translate").getAsString())
                : Component.literal(d.getAsJsonObject().get("text").getAsString());
        return new Enchantment(description, strings(json.get("supported_items")),
                json.has("weight") ? json.get("weight").getAsInt() : 1,
                json.has("max_level") ? json.get("max_level").getAsInt() : 1,
                json.has("anvil_cost") ? json.get("anvil_cost").getAsInt() : 1,
                strings(json.get("slots")));
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e == null) {
            return list;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> list.add(x.getAsString()));
        } else {
            list.add(e.getAsString());
        }
        return list;
    }

    public Component description() {
        return description;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getWeight() {
        return weight;
    }

    public List<String> slots() {
        return slots;
    }

    /** Name with level, e.g. "Power II". */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        // Unlike the game, no gray name or red curse color is applied, and the level key gets a
        // fallback here: level 3 shows "III", level 12 shows "12".
        MutableComponent name = enchantment.value().description().copy();
        if (level != 1 || enchantment.value().getMaxLevel() != 1) {
            String[] roman = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
            String fallback = level >= 1 && level <= 10 ? roman[level - 1] : String.valueOf(level);
            name.append(" ").append(Component.translatableWithFallback("enchantment.level." + level, fallback));
        }
        return name;
    }
}
