// Stand-in (NeoForge 21.11), plain host for the mod; not NeoForge's code.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import standin.Network;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    /** Queues the payloads for the server; the host delivers them on its next tick. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.sendToServer(payload);
        for (CustomPacketPayload other : payloads) {
            Network.sendToServer(other);
        }
    }
}
