// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.material;

/** A fluid kind (empty, water, flowing water). */
public class Fluid {
    private final String name;
    private final boolean source;

    public Fluid(String name, boolean source) {
        this.name = name;
        this.source = source;
    }

    public FluidState defaultFluidState() {
        return new FluidState(this, source ? 8 : 0, source);
    }

    public boolean isSame(Fluid other) {
        return other == this || (this != Fluids.EMPTY && other != Fluids.EMPTY && name.replace("flowing_", "").equals(other.name.replace("flowing_", "")));
    }

    @Override
    public String toString() {
        return name;
    }
}
