// Stand-in for Minecraft's ServerLoginNetworkHandler (class_3248), so the mod runs outside the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3248 {
    private final MinecraftServer server;
    private class_2561 disconnectReason;

    public class_3248(MinecraftServer server, GameProfile profile) {
        this.server = server;
    }

    /** Refuses the login: keeps the first reason and fires ServerLoginConnectionEvents.DISCONNECT once. */
    public void method_14380(class_2561 reason) {
        if (disconnectReason != null) return;
        disconnectReason = reason;
        ServerLoginConnectionEvents.DISCONNECT.invoker().onLoginDisconnect(this, server);
    }

    public class_2561 standInDisconnectReason() { return disconnectReason; }
}
