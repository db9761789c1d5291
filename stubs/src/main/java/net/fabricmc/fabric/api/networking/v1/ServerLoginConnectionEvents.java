// Stand-in for Fabric API's ServerLoginConnectionEvents, so the mod runs outside the game.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public final class ServerLoginConnectionEvents {
    public static final Event<QueryStart> QUERY_START = EventFactory.createArrayBacked(QueryStart.class, listeners -> (handler, server, sender, synchronizer) -> {
        for (QueryStart listener : listeners) listener.onLoginStart(handler, server, sender, synchronizer);
    });

    public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class, listeners -> (handler, server) -> {
        for (Disconnect listener : listeners) listener.onLoginDisconnect(handler, server);
    });

    private ServerLoginConnectionEvents() {
    }

    @FunctionalInterface
    public interface QueryStart {
        void onLoginStart(class_3248 handler, MinecraftServer server, PacketSender sender, ServerLoginNetworking.LoginSynchronizer synchronizer);
    }

    @FunctionalInterface
    public interface Disconnect {
        void onLoginDisconnect(class_3248 handler, MinecraftServer server);
    }
}
