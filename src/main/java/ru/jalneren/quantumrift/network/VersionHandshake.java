/*
 * Server-side login check that the connecting client runs exactly the server's mod version. On
 * QUERY_START the handler is stored in PENDING with its start time, and VERSION is sent on
 * CHANNEL. The reply is turned into a rejection text by validate, and the disconnect is decided in
 * a task that the login synchronizer waits for. A handler leaves PENDING when its reply is
 * handled, when it disconnects, after the 30-second timeout, or when the server stops. Only a
 * handler still present when its reply task runs can be rejected by that reply.
 */
package ru.jalneren.quantumrift.network;

import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3248;

import ru.jalneren.quantumrift.QuantumRiftMod;

public final class VersionHandshake {
    public static final class_2960 CHANNEL = QuantumRiftMod.id("version_check");
    /**
     * Read once when the class loads. If the mod container is absent, orElseThrow throws and class
     * initialisation fails.
     */
    public static final String VERSION = FabricLoader.getInstance()
            .getModContainer(QuantumRiftMod.MOD_ID)
            .orElseThrow()
            .getMetadata()
            .getVersion()
            .getFriendlyString();

    /**
     * Keyed by login handler with System.nanoTime start values. The concurrent map lets the
     * callbacks put, remove and iterate without extra locking.
     */
    private static final ConcurrentHashMap<class_3248, Long> PENDING = new ConcurrentHashMap<>();

    public static class_2540 payload() {
        // The string is capped at 128 characters, the same limit validate uses when reading the
        // reply.
        return PacketByteBufs.create().method_10788(VERSION, 128);
    }

    public static class_2561 validate(boolean understood, class_2540 data) {
        // understood is false when the client did not answer the query channel, so an old or
        // missing mod gets this message instead of a version comparison.
        if (!understood) {
            return class_2561.method_43470("Quantum Rift отсутствует или установлен старый выпуск без проверки версии. "
                    + "На сервере требуется: " + VERSION + ". Установите этот выпуск мода и подключитесь снова.");
        }
        try {
            String client = data.method_10800(128);
            // Leftover bytes or a blank string count as a malformed reply. The thrown exception
            // lands in the same catch as a failed read, so both produce the invalid-reply message.
            if (data.isReadable() || client.isBlank()) {
                throw new IllegalArgumentException();
            }
            // Exact string equality is required. A null return means the login is accepted.
            if (VERSION.equals(client)) {
                return null;
            }
            return class_2561.method_43470("Несовместимая версия Quantum Rift. У вас установлена: "
                    + client + ". На сервере требуется: " + VERSION + ". Обновите мод и подключитесь снова.");
        } catch (RuntimeException invalid) {
            return class_2561.method_43470("Некорректный ответ проверки Quantum Rift. На сервере требуется: "
                    + VERSION + ".");
        }
    }

    public static void initialize() {
        ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) -> {
            PENDING.put(handler, System.nanoTime());
            sender.sendPacket(CHANNEL, payload());
        });
        ServerLoginNetworking.registerGlobalReceiver(CHANNEL, (server, handler, understood, data, synchronizer, sender) -> {
            class_2561 rejection = validate(understood, data);
            // Validation runs immediately in the receiver, and only the disconnect is deferred.
            // waitFor holds the login until the scheduled task completes.
            synchronizer.waitFor(server.method_20493(() -> {
                // remove returning null means the handler already timed out or disconnected, so a
                // late reply does nothing. An accepted handler is removed here too, which keeps
                // the timeout from kicking it.
                if (PENDING.remove(handler) != null && rejection != null) {
                    handler.method_14380(rejection);
                }
            }));
        });
        ServerLoginConnectionEvents.DISCONNECT.register((handler, server) -> PENDING.remove(handler));
        // Disconnect logins that have not answered the version query within 30 seconds.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            long now = System.nanoTime();
            PENDING.forEach((handler, started) -> {
                // Subtracting nanoTime values stays correct across counter wraparound.
                // remove(handler, started) removes only if the stored start is still this one.
                // Example: a start of 0 triggers once now reaches 30,000,000,000.
                if (now - started >= 30_000_000_000L && PENDING.remove(handler, started)) {
                    handler.method_14380(class_2561.method_43470("Нет ответа на проверку Quantum Rift. Требуется версия "
                            + VERSION + ". Подключитесь снова."));
                }
            });
        });
        // Drops handlers left over from a stopped server, so a later server in the same process
        // starts with an empty map.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> PENDING.clear());
    }

    private VersionHandshake() {
    }
}
