/*
 * Defines the void shade's model: a body, a face and three tendrils hung on the root, animated
 * from the render state's age in ticks alone. createBodyLayer names the parts bone to bone5, and
 * the constructor fetches them by those names, so the two must change together. Each tendril
 * carries one tilted child cube that follows its parent's swing. bakeRootForTest builds the same
 * root without a renderer context.
 */
package com.fendelio.client;

import com.fendelio.EchoingBlade;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class VoidShadeModel extends EntityModel<LivingEntityRenderState> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath(EchoingBlade.MOD_ID, "void_shade"), "main");

    public static final int TEXTURE_WIDTH = 64;
    public static final int TEXTURE_HEIGHT = 64;

    // 模型基准 Y（像素）。
    public static final float BASE_Y = 24.0F;
    // 触手摇摆最大弧度（10°）。
    public static final float SWING = 0.17453292F;
    // 面部上下浮动的振幅（px）。
    public static final float BOB = 1.0F;

    private final ModelPart body;
    private final ModelPart face;
    private final ModelPart tendrilLeft;
    private final ModelPart tendrilMiddle;
    private final ModelPart tendrilRight;

    public VoidShadeModel(ModelPart root) {
        super(root);
        this.body = root.getChild("bone");
        this.face = root.getChild("bone2");
        this.tendrilLeft = root.getChild("bone3");
        this.tendrilMiddle = root.getChild("bone4");
        this.tendrilRight = root.getChild("bone5");
    }

    /** 部件直接挂在根上，不做翻转。 */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // 身体主体（三个方块）。
        root.addOrReplaceChild("bone", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-5.0F, -18.0F, -3.0F, 10.0F, 10.0F, 6.0F, CubeDeformation.NONE)
                        .texOffs(20, 16).addBox(-3.0F, -16.0F, -4.0F, 6.0F, 6.0F, 2.0F, CubeDeformation.NONE)
                        .texOffs(0, 16).addBox(-4.0F, -17.0F, 3.0F, 8.0F, 8.0F, 2.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        // 面部（随动画上下浮动）。
        root.addOrReplaceChild("bone2", CubeListBuilder.create()
                        .texOffs(20, 24).addBox(-2.0F, -15.0F, -5.0F, 4.0F, 4.0F, 2.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        // 三根触手，各带一节斜向子件。
        root.addOrReplaceChild("bone3", CubeListBuilder.create()
                        .texOffs(4, 26).addBox(-4.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, 16.0F, 0.0F))
                .addOrReplaceChild("cube_r1", CubeListBuilder.create()
                                .texOffs(0, 26).addBox(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 1.0F, CubeDeformation.NONE),
                        PartPose.offsetAndRotation(-4.0F, 4.0F, 2.0F, 0.6323F, -0.0214F, 0.0755F));

        // The middle tendril's pivot is one pixel lower (y 17), with its box and child raised one
        // pixel to match. Its cubes therefore end at the same height as the outer tendrils' but
        // sit 2 px further toward -Z.
        root.addOrReplaceChild("bone4", CubeListBuilder.create()
                        .texOffs(4, 26).addBox(-4.0F, -1.0F, -2.0F, 1.0F, 3.0F, 1.0F, CubeDeformation.NONE),
                PartPose.offset(3.0F, 17.0F, 0.0F))
                .addOrReplaceChild("cube_r2", CubeListBuilder.create()
                                .texOffs(0, 26).addBox(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 1.0F, CubeDeformation.NONE),
                        PartPose.offsetAndRotation(-4.0F, 3.0F, 0.0F, 0.6323F, -0.0214F, 0.0755F));

        root.addOrReplaceChild("bone5", CubeListBuilder.create()
                        .texOffs(4, 26).addBox(-4.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, CubeDeformation.NONE),
                PartPose.offset(6.0F, 16.0F, 0.0F))
                .addOrReplaceChild("cube_r3", CubeListBuilder.create()
                                .texOffs(0, 26).addBox(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 1.0F, CubeDeformation.NONE),
                        PartPose.offsetAndRotation(-4.0F, 4.0F, 2.0F, 0.6323F, -0.0214F, 0.0755F));

        return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    /** 烘焙根部件，供测试使用。 */
    public static ModelPart bakeRootForTest() {
        // Bakes straight from the layer definition, so geometry and child names can be checked
        // without a renderer context.
        return createBodyLayer().bakeRoot();
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        // Only age is used, so the shade animates the same way whether it moves or stands still.
        float t = state.ageInTicks;
        // 三根触手摆动（周期 40 tick，相位错开约 90°）。
        float tendril = 0.15707964F * t;
        // A rate of 0.15707964 rad/tick gives the 40-tick period. At t = 10, left is -SWING,
        // middle is about 0 and right is about +SWING, so the two outer tendrils swing in opposite
        // phase.
        this.tendrilLeft.xRot = -Mth.sin(tendril) * SWING;
        this.tendrilMiddle.xRot = -Mth.sin(tendril + 1.57F) * SWING;
        this.tendrilRight.xRot = -Mth.sin(tendril + 3.14F) * SWING;

        // 面部缓慢上下浮动：(1-cos)/2 使偏移恒非负。
        float bob = 0.5F - 0.5F * Mth.cos(t * 0.12566371F);
        // A rate of 0.12566371 rad/tick gives a 50-tick period. bob goes 0 → 1 → 0, so face.y
        // moves between 24 and 23; for example, t = 25 gives cos π = −1, bob = 1 and face.y = 23.
        // Model Y points down, so the face rises by up to one pixel.
        this.face.y = BASE_Y - bob * BOB;
        // Body Y is pinned to BASE_Y each frame, matching the 24-pixel offset set in
        // createBodyLayer. Changing BASE_Y without changing those offsets would move face and body
        // away from their built layout.
        this.body.y = BASE_Y;
    }
}
