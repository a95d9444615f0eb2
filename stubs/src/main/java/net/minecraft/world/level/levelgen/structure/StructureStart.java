// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.resources.ResourceKey;

public final class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, List.of());
    private final ResourceKey<Structure> structure;
    private final List<StructurePiece> pieces;

    public StructureStart(ResourceKey<Structure> structure, List<StructurePiece> pieces) {
        this.structure = structure;
        this.pieces = List.copyOf(pieces);
    }

    public boolean isValid() {
        return !pieces.isEmpty();
    }

    public List<StructurePiece> getPieces() {
        return pieces;
    }

    /** Host: the key of the structure this start belongs to. */
    public ResourceKey<Structure> getStructureKey() {
        return structure;
    }
}
