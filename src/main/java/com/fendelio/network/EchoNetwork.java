/*
 * Opens one Forge SimpleChannel named fendelio:main and adds a single client-to-server message,
 * RiftBurstPacket. register must run before sendRiftBurst is used, because the channel knows the
 * packet only after it has been added.
 */
package com.fendelio.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Single SimpleChannel for FENDELIO. */
public final class EchoNetwork {
    /**
     * Both acceptance checks compare against this string, so the two sides connect only when both
     * report exactly "1".
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fendelio", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    private EchoNetwork() {}

    public static void register() {
        // Ids are handed out in the order of the calls, so any message added later must be added
        // in the same order on client and server.
        int id = 0;
        CHANNEL.messageBuilder(RiftBurstPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RiftBurstPacket::encode)
                .decoder(RiftBurstPacket::decode)
                .consumerMainThread(RiftBurstPacket::handle)
                .add();
    }

    public static void sendRiftBurst() {
        CHANNEL.sendToServer(new RiftBurstPacket());
    }
}
