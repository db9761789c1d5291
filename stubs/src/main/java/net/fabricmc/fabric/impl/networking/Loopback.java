// Stand-in for Fabric API's networking internals: packets loop back to the receivers registered in this process.
package net.fabricmc.fabric.impl.networking;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public final class Loopback {
    /** One packet sent: direction (S2C, C2S, LOGIN-S2C, LOGIN-C2S), channel, player, size, and whether a receiver got it. */
    public record Sent(String direction, class_2960 channel, String player, int bytes, boolean delivered) {
        @Override
        public String toString() {
            return direction + " " + channel + " " + player + " (" + bytes + " bytes" + (delivered ? ")" : ", no receiver)");
        }
    }

    public static final Map<class_2960, ServerPlayNetworking.PlayChannelHandler> SERVER_PLAY = new ConcurrentHashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayChannelHandler> CLIENT_PLAY = new ConcurrentHashMap<>();
    public static final Map<class_2960, ServerLoginNetworking.LoginQueryResponseHandler> SERVER_LOGIN = new ConcurrentHashMap<>();
    public static final Map<class_2960, ClientLoginNetworking.LoginQueryRequestHandler> CLIENT_LOGIN = new ConcurrentHashMap<>();
    public static final class_634 CLIENT_HANDLER = new class_634();
    /** The client half of the screen each player has open (built when the server opens it). */
    public static final Map<class_3222, class_1703> CLIENT_SCREENS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * The host sets these: its packet log, its server, the client running here (null without one) and that client's
     * player (the first to join); packets to other players are logged but reach no client in this process.
     */
    public static volatile List<Sent> log = new CopyOnWriteArrayList<>();
    public static volatile MinecraftServer server;
    public static volatile class_310 client;
    public static volatile class_3222 clientPlayer;

    private Loopback() {
    }

    public static String name(class_3222 player) {
        return player == null ? "-" : player.method_7334().getName();
    }

    public static void toClient(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = CLIENT_PLAY.get(channel);
        boolean deliver = receiver != null && client != null && player == clientPlayer;
        log.add(new Sent("S2C", channel, name(player), buf.readableBytes(), deliver));
        if (deliver) receiver.receive(client, CLIENT_HANDLER, PacketByteBufs.copy(buf), (c, b) -> toServer(player, c, b));
    }

    public static final class_2960 CLICK_SLOT = new class_2960("click_slot"), CLOSE_SCREEN = new class_2960("close_handled_screen");

    /** A slot click (PICKUP with the button) from the client's screen, or its close (slot -1), to the server handler with that sync id. */
    public static void clickSlot(int syncId, int slot, int button) {
        class_3222 player = clientPlayer;
        class_1703 open = player == null ? null : player.field_7512;
        boolean deliver = open != null && open.field_7763 == syncId;
        log.add(new Sent("C2S", slot < 0 ? CLOSE_SCREEN : CLICK_SLOT, name(player), 0, deliver));
        if (!deliver) return;
        if (slot < 0) player.standInCloseScreen();
        else {
            open.method_7593(slot, button, net.minecraft.class_1713.field_7790, player);
            open.method_7623();
        }
    }

    public static void toServer(class_3222 player, class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = SERVER_PLAY.get(channel);
        boolean deliver = receiver != null && player != null;
        log.add(new Sent("C2S", channel, name(player), buf.readableBytes(), deliver));
        if (deliver) receiver.receive(server, player, player.field_13987, PacketByteBufs.copy(buf), (c, b) -> toClient(player, c, b));
    }
}
