// Stand-in for Fabric API's ClientLoginNetworking, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_635;

public final class ClientLoginNetworking {
    private ClientLoginNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, LoginQueryRequestHandler queryHandler) {
        return Loopback.CLIENT_LOGIN.putIfAbsent(channelName, queryHandler) == null;
    }

    public static LoginQueryRequestHandler unregisterGlobalReceiver(class_2960 channelName) {
        return Loopback.CLIENT_LOGIN.remove(channelName);
    }

    @FunctionalInterface
    public interface LoginQueryRequestHandler {
        CompletableFuture<class_2540> receive(class_310 client, class_635 handler, class_2540 buf,
                                             Consumer<GenericFutureListener<? extends Future<? super Void>>> listenerAdder);
    }
}
