// Stand-in (Minecraft 1.21.11), plain host for the mod; not the game's code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

/** Host snowman: three stacked balls, two stick arms; the head follows the look. */
public class SnowGolemModel extends EntityModel<LivingEntityRenderState> {
    private final ModelPart head;
    private final ModelPart upperBody;

    public SnowGolemModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        this.upperBody = root.getChild("upper_body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        root.addOrReplaceChild("upper_body", CubeListBuilder.create().addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F),
                PartPose.offset(0.0F, 13.0F, 0.0F));
        root.addOrReplaceChild("lower_body", CubeListBuilder.create().addBox(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().addBox(0.0F, -1.0F, -1.0F, 12.0F, 2.0F, 2.0F),
                PartPose.offset(5.0F, 6.0F, 0.0F));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().addBox(-12.0F, -1.0F, -1.0F, 12.0F, 2.0F, 2.0F),
                PartPose.offset(-5.0F, 6.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        super.setupAnim(state);
        head.yRot = state.yRot * Mth.DEG_TO_RAD;
        head.xRot = state.xRot * Mth.DEG_TO_RAD;
        // Arms keep their initial pose here; the game's snow golem model also turns both arms with
        // the upper body.
        upperBody.yRot = head.yRot * 0.25F;
    }
}
