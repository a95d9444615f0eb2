// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.advancements;

import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.Identifier;

public class Advancement {
    private final Optional<Identifier> parent;
    // Criterion name -> trigger id (the host keeps no trigger conditions).
    private final Map<String, Identifier> criteria;
    // Each inner list is one requirement: any of its criteria satisfies it; all must be satisfied.
    private final List<List<String>> requirements;

    public Advancement(Optional<Identifier> parent, Map<String, Identifier> criteria, List<List<String>> requirements) {
        this.parent = parent;
        this.criteria = Map.copyOf(criteria);
        this.requirements = List.copyOf(requirements);
    }

    public Optional<Identifier> parent() {
        return parent;
    }

    public Map<String, Identifier> criteria() {
        return criteria;
    }

    public List<List<String>> requirements() {
        return requirements;
    }

    // Host: reads the data file form (parent, criteria with their trigger, optional requirements).
    public static Advancement fromJson(JsonObject json) {
        Optional<Identifier> parent = json.has("parent")
                ? Optional.of(Identifier.parse(json.get("parent").getAsString())) : Optional.empty();
        Map<String, Identifier> criteria = new LinkedHashMap<>();
        JsonObject crit = json.getAsJsonObject("criteria");
        for (Map.Entry<String, JsonElement> e : crit.entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            criteria.put(e.getKey(), Identifier.parse(c.get("trigger").getAsString()));
        }
        List<List<String>> requirements = new ArrayList<>();
        if (json.has("requirements")) {
            for (JsonElement group : json.getAsJsonArray("requirements")) {
                List<String> names = new ArrayList<>();
                group.getAsJsonArray().forEach(n -> names.add(n.getAsString()));
                requirements.add(names);
            }
        } else {
            criteria.keySet().forEach(name -> requirements.add(List.of(name)));
        }
        return new Advancement(parent, criteria, requirements);
    }
}
