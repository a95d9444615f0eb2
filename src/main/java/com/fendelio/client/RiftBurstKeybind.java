/*
 * Client-side key binding for the rift burst. The mapping and its category are registered on the
 * mod bus. A post-tick listener on the game bus turns each recorded press into one
 * RiftBurstPayload sent to the server, where EchoingBlade registers its handler.
 */
package com.fendelio.client;

import com.fendelio.EchoingBlade;
import com.fendelio.network.RiftBurstPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/** 裂隙爆发键位：默认 V 键，按下时向服务端发送 {@link RiftBurstPayload}。 */
public final class RiftBurstKeybind {

	public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
		Identifier.fromNamespaceAndPath(EchoingBlade.MOD_ID, "main"));
	public static final KeyMapping ACTIVATE = new KeyMapping(
		"key.fendelio.rift_burst", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY);

	private RiftBurstKeybind() {
	}

	public static void install(IEventBus modEventBus) {
		modEventBus.addListener(RiftBurstKeybind::onRegisterKeyMappings);
		NeoForge.EVENT_BUS.addListener(RiftBurstKeybind::onClientTick);
	}

	private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
		event.registerCategory(CATEGORY);
		event.register(ACTIVATE);
	}

	private static void onClientTick(ClientTickEvent.Post post) {
		// consumeClick returns true once per queued press, so the loop drains them all; three
		// presses within one tick send three payloads.
		while (ACTIVATE.consumeClick()) {
			ClientPacketDistributor.sendToServer(new RiftBurstPayload());
		}
	}
}
