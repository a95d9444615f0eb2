// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.levelgen.structure;

/** A placed piece of a structure: just its box. */
public class StructurePiece {
    protected final BoundingBox boundingBox;

    public StructurePiece(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
