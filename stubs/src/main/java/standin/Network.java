// Stand-in host bridge (not a game class): carries client->server payloads to the registered handler, no networking.
package standin;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

public final class Network {
    private record Registration(String version, IPayloadHandler<?> handler) {
    }

    private static final Map<CustomPacketPayload.Type<?>, Registration> SERVERBOUND = new HashMap<>();
    private static final Deque<CustomPacketPayload> QUEUE = new ArrayDeque<>();

    private Network() {
    }

    // Called by PayloadRegistrar.playToServer.
    public static void registerServerbound(CustomPacketPayload.Type<?> type, String version, IPayloadHandler<?> handler) {
        // The version is stored but never compared, and there is no connection negotiation, unlike
        // NeoForge, which checks payload versions when a connection is set up.
        if (SERVERBOUND.putIfAbsent(type, new Registration(version, handler)) != null) {
            throw new IllegalStateException("Payload registered twice: " + type.id());
        }
    }

    // Called by ClientPacketDistributor.sendToServer: queued until the world delivers it.
    public static void sendToServer(CustomPacketPayload payload) {
        if (!SERVERBOUND.containsKey(payload.type())) {
            throw new IllegalStateException("Unregistered serverbound payload: " + payload.type().id());
        }
        QUEUE.add(payload);
    }

    public static void clear() {
        QUEUE.clear();
    }

    // Hands every queued payload to its handler as sent by the given server player; enqueued work runs after each handler.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int deliver(ServerPlayer sender) {
        int count = 0;
        while (!QUEUE.isEmpty()) {
            CustomPacketPayload payload = QUEUE.poll();
            Registration reg = SERVERBOUND.get(payload.type());
            List<Runnable> work = new ArrayList<>();
            IPayloadContext context = new IPayloadContext() {
                @Override
                public Player player() {
                    return sender;
                }

                @Override
                public CompletableFuture<Void> enqueueWork(Runnable task) {
                    CompletableFuture<Void> done = new CompletableFuture<>();
                    work.add(() -> {
                        task.run();
                        done.complete(null);
                    });
                    return done;
                }
            };
            ((IPayloadHandler) reg.handler()).handle(payload, context);
            work.forEach(Runnable::run);
            count++;
        }
        return count;
    }
}
