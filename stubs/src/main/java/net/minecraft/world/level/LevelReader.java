// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    int getMinY();

    int getHeight();

    default int getMaxY() {
        return getMinY() + getHeight() - 1;
    }

    default int getMinSectionY() {
        return getMinY() >> 4;
    }

    default int getSectionsCount() {
        return getHeight() >> 4;
    }

    /** Host light: 15 under open sky, else 0 (no light engine). */

    /** No block with collision (a full cube) overlaps the box. */
    default boolean noBlockCollision(AABB box) {
        // Treats every block that blocks motion as a full cube; the game tests each block's real
        // collision shape instead.
        int x0 = Mth.floor(box.minX), x1 = Mth.floor(box.maxX - 1.0E-7);
        int y0 = Mth.floor(box.minY), y1 = Mth.floor(box.maxY - 1.0E-7);
        int z0 = Mth.floor(box.minZ), z1 = Mth.floor(box.maxZ - 1.0E-7);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    if (getBlockState(p.set(x, y, z)).blocksMotion()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    default boolean noCollision(AABB box) {
        return noBlockCollision(box);
    }

    default boolean noCollision(Entity entity) {
        return noBlockCollision(entity.getBoundingBox());
    }

    /**
     * Ignores the entity; the game's version also checks entity collisions and the world border.
     */
    default boolean noCollision(Entity entity, AABB box) {
        return noBlockCollision(box);
    }
}
