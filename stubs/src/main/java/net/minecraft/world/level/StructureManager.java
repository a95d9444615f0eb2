// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.*;

/** Keeps the structure starts placed in a level (host places them; no world generation). */
public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    /** Host: places a structure made of the given piece boxes. */
    public StructureStart addStart(ResourceKey<Structure> structure, BoundingBox... pieces) {
        List<StructurePiece> list = new ArrayList<>();
        for (BoundingBox box : pieces) {
            list.add(new StructurePiece(box));
        }
        StructureStart start = new StructureStart(structure, list);
        starts.add(start);
        return start;
    }

    /** The start of that structure with a piece containing pos, or INVALID_START. */
    public StructureStart getStructureWithPieceAt(BlockPos pos, ResourceKey<Structure> structure) {
        for (StructureStart start : starts) {
            if (!structure.equals(start.getStructureKey())) {
                continue;
            }
            for (StructurePiece piece : start.getPieces()) {
                if (piece.getBoundingBox().isInside(pos)) {
                    return start;
                }
            }
        }
        return StructureStart.INVALID_START;
    }

}
