/*
 * Renders the ice golem with the vanilla snow golem renderer and model, swapping only the texture.
 */
package com.fendelio.client;

import com.fendelio.EchoingBlade;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnowGolemRenderer;
import net.minecraft.client.renderer.entity.state.SnowGolemRenderState;
import net.minecraft.resources.Identifier;

/**
 * 冰霜雪傀儡的渲染器：沿用雪傀儡渲染器（{@link SnowGolemRenderer}），仅替换贴图。
 */
public class IceGolemRenderer extends SnowGolemRenderer {

	/**
	 * Resolves to the fendelio asset namespace. The file must sit at this path.
	 */
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
		EchoingBlade.MOD_ID, "textures/entity/ice_golem.png");

	public IceGolemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(SnowGolemRenderState state) {
		// Ignores the render state, so every ice golem draws with this one texture in every pose.
		return TEXTURE;
	}
}
