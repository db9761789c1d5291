// Stand-in for Fabric API's ServerLoginNetworking, so the mod runs outside the game.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import java.util.concurrent.Future;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public final class ServerLoginNetworking {
    private ServerLoginNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, LoginQueryResponseHandler channelHandler) {
        return Loopback.SERVER_LOGIN.putIfAbsent(channelName, channelHandler) == null;
    }

    @FunctionalInterface
    public interface LoginQueryResponseHandler {
        void receive(MinecraftServer server, class_3248 handler, boolean understood, class_2540 buf,
                     LoginSynchronizer synchronizer, PacketSender responseSender);
    }

    @FunctionalInterface
    public interface LoginSynchronizer {
        void waitFor(Future<?> future);
    }
}
