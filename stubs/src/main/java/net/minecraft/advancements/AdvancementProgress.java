// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Map<String, CriterionProgress> criteria = new LinkedHashMap<>();
    private List<List<String>> requirements = List.of();

    public void update(Advancement advancement) {
        requirements = advancement.requirements();
        // Criteria no longer in the advancement stay here; the game's update removes them.
        for (String name : advancement.criteria().keySet()) {
            criteria.putIfAbsent(name, new CriterionProgress());
        }
    }

    public boolean isDone() {
        if (requirements.isEmpty()) {
            return false;
        }
        for (List<String> group : requirements) {
            boolean any = false;
            for (String name : group) {
                CriterionProgress p = criteria.get(name);
                any |= p != null && p.isDone();
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    public CriterionProgress getCriterion(String name) {
        return criteria.get(name);
    }

    // True when the criterion exists and was not yet done.
    public boolean grantProgress(String name) {
        CriterionProgress p = criteria.get(name);
        if (p == null || p.isDone()) {
            return false;
        }
        p.grant();
        return true;
    }
}
