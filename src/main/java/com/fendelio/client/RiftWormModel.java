/*
 * Defines the rift worm's three-part model and animates it from the living render state.
 * createBodyLayer builds the mesh under a root-level part turned 180° about Y. The constructor
 * looks up the three parts by the same child names. setupAnim sets their rotations each frame from
 * walk speed, walk position and view pitch.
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

/**
 * 裂隙爬虫模型。
 * <ul>
 *   <li>模型在顶层包 {@code flip} = {@code PartPose.rotation(0,π,0)}，整组绕 Y 轴翻转。</li>
 *   <li>setupAnim 按行走进度生成一条从尾到头传播的正弦波，头部随视线俯仰。</li>
 * </ul>
 */
public class RiftWormModel extends EntityModel<LivingEntityRenderState> {

	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
		Identifier.fromNamespaceAndPath(EchoingBlade.MOD_ID, "rift_worm"), "main");

	/** 模型整体绕 Y 轴翻转。 */
	public static final boolean FLIP = true;

	/** 贴图尺寸 32×32。 */
	public static final int TEXTURE_WIDTH = 32;
	public static final int TEXTURE_HEIGHT = 32;

	/** 左右摇摆最大弧度。 */
	private static final float SWING_AMPLITUDE = 0.26F;

	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;

	public RiftWormModel(ModelPart root) {
		super(root);
		// These child names must match those added in createBodyLayer: bone2 is the head, bone the
		// body and bone3 the tail.
		ModelPart flip = root.getChild("flip");
		this.body = flip.getChild("bone");
		this.head = flip.getChild("bone2");
		this.tail = flip.getChild("bone3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition rootDef = mesh.getRoot();

		// flip：整组绕 Y 轴转 180°。
		PartDefinition flip = rootDef.addOrReplaceChild("flip", CubeListBuilder.create(), PartPose.rotation(0.0F, Mth.PI, 0.0F));

		flip.addOrReplaceChild("bone2", CubeListBuilder.create()
			.texOffs(0, 16).addBox(-1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, CubeDeformation.NONE),
			PartPose.offset(0.0F, 24.0F, 5.0F));

		flip.addOrReplaceChild("bone", CubeListBuilder.create()
			.texOffs(0, 0).addBox(-1.0F, -3.0F, -1.5F, 5.0F, 3.0F, 4.0F, CubeDeformation.NONE),
			PartPose.offset(-1.0F, 24.0F, 2.0F));

		// The tail part has two boxes: a thin 7-pixel strip running toward -Z and a 3×3×1 block at
		// its pivot.
		flip.addOrReplaceChild("bone3", CubeListBuilder.create()
			.texOffs(0, 7).addBox(0.0F, -2.0F, -7.0F, 1.0F, 2.0F, 7.0F, CubeDeformation.NONE)
			.texOffs(16, 7).addBox(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, CubeDeformation.NONE),
			PartPose.offset(0.0F, 24.0F, 0.0F));

		return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// Speed is clamped to 0–1 so the swing amplitude below stays bounded.
		float speed = Mth.clamp(state.walkAnimationSpeed, 0.0F, 1.0F);
		// Walk position is doubled so the wave cycles twice per unit of walk progress.
		float phase = state.walkAnimationPos * 2.0F;
		// Amplitude runs from 0.065 rad when standing (0.26 × 0.25) to 0.26 rad at full speed; at
		// speed 0.5 it is 0.26 × 0.625 = 0.1625.
		float amp = SWING_AMPLITUDE * (0.25F + 0.75F * speed);

		// 蠕虫式：一条正弦波沿身长从尾传到头（相位递进），站立时小幅摆动。
		tail.yRot = Mth.sin(phase) * amp;
		// Rotations are assigned, not added, so each frame fully sets these yaw angles. The head
		// pitch below is half the view pitch in radians; for example, 30° gives about 0.26 rad.
		head.yRot = Mth.sin(phase + 0.7F) * amp;
		// 身体摆幅较小。
		body.yRot = Mth.sin(phase + 1.4F) * amp * 0.4F;
		// 头部随视线俯仰（减半）。
		head.xRot = state.xRot * Mth.DEG_TO_RAD * 0.5F;
	}

}
