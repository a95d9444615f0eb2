// Stand-in host (not a game class): posts the client setup events on the mod bus (renderers, layers, key mappings).
package standin;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;

final class ClientEvents {
    private ClientEvents() {
    }

    static void post(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
    }
}
