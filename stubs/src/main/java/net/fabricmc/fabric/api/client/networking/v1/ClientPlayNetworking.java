// Stand-in for Fabric API's ClientPlayNetworking, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return Loopback.CLIENT_PLAY.putIfAbsent(channelName, channelHandler) == null;
    }

    /** True while the client is in play and the server has a receiver for the channel. */
    public static boolean canSend(class_2960 channelName) {
        return Loopback.clientPlayer != null && Loopback.SERVER_PLAY.containsKey(channelName);
    }

    public static void send(class_2960 channelName, class_2540 buf) {
        if (Loopback.clientPlayer == null) throw new IllegalStateException("Cannot send packets when not in game!");
        Loopback.toServer(Loopback.clientPlayer, channelName, buf);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
