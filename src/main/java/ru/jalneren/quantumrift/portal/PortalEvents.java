/*
 * Drives portal use once per server tick. For each online player it finds a portal field block
 * touching their box and counts how long they stay there. Once the count reaches WAIT_TICKS, it
 * hands them to NetworkPortals or PortalStructure. Two maps keyed by player id carry state across
 * ticks, the running count and the network portal that count belongs to. Both maps are pruned to
 * online players each tick and cleared when the server stops. Clients receive the progress as a
 * fraction whenever the count changes.
 */
package ru.jalneren.quantumrift.portal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

public final class PortalEvents {
    /**
     * Ticks a player must stay in a field before teleporting; 80 waited ticks give a progress
     * value of 1.
     */
    public static final int WAIT_TICKS = 80;
    /**
     * Running count per player; a player at zero has no entry.
     */
    private static final Map<UUID, Integer> WAITING = new HashMap<>();

    /**
     * Id of the network portal each player was counted at on the last tick, used to reset the
     * count when they step into another portal.
     */
    private static final Map<UUID, UUID> NETWORK_ORIGINS = new HashMap<>();

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            var online = new HashSet<UUID>();
            for (var player : server.method_3760().method_14571()) {
                online.add(player.method_5667());
                // First field block of either portal type that overlaps the player's bounding box,
                // copied to an immutable position; null when there is none.
                var pos = class_2338.method_29715(player.method_5829())
                        .filter(p -> player.method_37908().method_8320(p).method_27852(ModContent.DIGITAL_PORTAL_FIELD)
                                || player.method_37908().method_8320(p).method_27852(ModContent.NETWORK_PORTAL_FIELD))
                        .findFirst().map(class_2338::method_10062).orElse(null);
                var wait = WAITING.getOrDefault(player.method_5667(), 0);
                boolean network = pos != null && player.method_37908().method_8320(pos).method_27852(ModContent.NETWORK_PORTAL_FIELD);
                var source = network ? NetworkPortals.find(player.method_51469(), pos) : null;
                var sourceId = source == null ? null : source.config().id();
                // The wait only carries over while the player stays at the same network portal
                int waited = Objects.equals(sourceId, NETWORK_ORIGINS.get(player.method_5667())) ? wait : 0;
                if (sourceId == null) NETWORK_ORIGINS.remove(player.method_5667()); else NETWORK_ORIGINS.put(player.method_5667(), sourceId);
                // A network field with no enabled controller, or with one that refuses this
                // player, counts as standing outside any portal.
                if (network && (source == null || !source.config().allows(player.method_5667()))) pos = null;
                waited = PortalWaitRules.advance(waited, pos != null, player.method_5805(), player.method_30230());
                // At the threshold a teleport is attempted, and the count restarts at zero whether
                // or not it succeeded.
                if (waited >= WAIT_TICKS) {
                    if (network) NetworkPortals.teleport(player, source);
                    else PortalStructure.teleport(player, pos);
                    waited = 0;
                }
                if (waited > 0) WAITING.put(player.method_5667(), waited);
                else WAITING.remove(player.method_5667());
                // A packet goes out only when the count changed. For example, a count of 40 is
                // sent as 0.5, and the reset after a teleport sends 0.
                if (waited != wait) {
                    var buf = PacketByteBufs.create();
                    buf.method_52941(waited / (float) WAIT_TICKS);
                    ServerPlayNetworking.send(player,
                            QuantumRiftMod.id("portal_progress"), buf);
                }
            }
            // Drops entries for players who left, so the maps do not grow and a player who rejoins
            // starts from zero.
            WAITING.keySet().retainAll(online);
            NETWORK_ORIGINS.keySet().retainAll(online);
        });
        // Clearing on stop keeps counts from one server run out of the next one in the same
        // process.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            WAITING.clear();
            NETWORK_ORIGINS.clear();
        });
    }

    private PortalEvents() {
    }
}
