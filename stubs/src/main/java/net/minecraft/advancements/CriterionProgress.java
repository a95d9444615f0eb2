// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.advancements;

public class CriterionProgress {
    private boolean done;

    public boolean isDone() {
        return done;
    }

    public void grant() {
        done = true;
    }
}
