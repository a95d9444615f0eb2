/*
 * Carries an empty client-to-server message that asks the server to activate the Rift Burst for
 * the sending player. The codec writes no bytes, and the handler defers activation to the main
 * game thread through enqueueWork.
 */
package com.fendelio.network;

import com.fendelio.content.RiftBurstAbility;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C→S: activate the Rift Burst. */
public record RiftBurstPayload() implements CustomPacketPayload {

    public static final Type<RiftBurstPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("fendelio", "rift_burst"));

    /**
     * StreamCodec.unit writes nothing and decodes to this one shared instance, which only works
     * because the record has no fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RiftBurstPayload> STREAM_CODEC =
            StreamCodec.unit(new RiftBurstPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(RiftBurstPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Activation only goes ahead for a server-side player, so a context player of any
            // other kind is silently ignored.
            if (context.player() instanceof ServerPlayer serverPlayer) {
                RiftBurstAbility.tryActivate(serverPlayer);
            }
        });
    }
}
