// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.material;

/**
 * Amount and source are plain fields; the game derives them from the fluid.
 */
public final class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean source;

    public FluidState(Fluid fluid, int amount, boolean source) {
        this.fluid = fluid;
        this.amount = amount;
        this.source = source;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean isSource() {
        return source;
    }

    public int getAmount() {
        return amount;
    }

    public boolean is(Fluid other) {
        return fluid.isSame(other);
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + ", amount=" + amount + "}";
    }
}
