// Stand-in for Fabric API's ServerPlayNetworking, so the mod runs outside the game.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return Loopback.SERVER_PLAY.putIfAbsent(channelName, channelHandler) == null;
    }

    /** True when the client side (the mod's client here, the same mod on every player's client) has a receiver for the channel. */
    public static boolean canSend(class_3222 player, class_2960 channelName) {
        return Loopback.client != null && Loopback.CLIENT_PLAY.containsKey(channelName);
    }

    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        Loopback.toClient(player, channelName, buf);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
