// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** One box: texture offset, origin, size and growth, in model pixels. */
public final class CubeDefinition {
    public final int texU;
    public final int texV;
    public final float x;
    public final float y;
    public final float z;
    public final float width;
    public final float height;
    public final float depth;
    public final CubeDeformation grow;

    CubeDefinition(int texU, int texV, float x, float y, float z, float width, float height, float depth,
            CubeDeformation grow) {
        this.texU = texU;
        this.texV = texV;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.grow = grow;
    }

    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(x - grow.growX, y - grow.growY, z - grow.growZ,
                x + width + grow.growX, y + height + grow.growY, z + depth + grow.growZ);
    }
}
