/*
 * Each server tick, checks players in the Zero Network dimension and, every 300 ticks per player,
 * gives three 300-tick status effects to anyone not wearing tagged protective armor in all four
 * armor slots. A per-player next-check tick is kept in a shared map. That map is cleared when the
 * server stops and pruned of players no longer online. A player's entry is also dropped whenever
 * they leave the dimension, die or are in creative or spectator mode, so on returning they are
 * checked at once. initialize must be called once to register both handlers.
 */
package ru.jalneren.quantumrift.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import ru.jalneren.quantumrift.QuantumRiftMod;

public final class ZeroNetworkExposure {
    public static final class_6862<class_1792> PROTECTIVE_ARMOR = class_6862.method_40092(
        class_7924.field_41197,
        QuantumRiftMod.id("zero_network_protective_armor")
    );

    /**
     * Maps a player's UUID to the server tick at which that player is next checked.
     */
    private static final Map<UUID, Integer> NEXT_CHECK = new HashMap<>();

    private ZeroNetworkExposure() {
    }

    public static boolean protectedByArmor(class_3222 player) {
        for (class_1304 slot : new class_1304[] {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        }) {
            // Any single slot whose item lacks the tag fails protection.
            if (!player.method_6118(slot).method_31573(PROTECTIVE_ARMOR)) {
                return false;
            }
        }

        return true;
    }

    public static void initialize() {
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> NEXT_CHECK.clear());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            NEXT_CHECK.keySet().removeIf(id -> server.method_3760().method_14602(id) == null);
            for (class_3222 player : server.method_3760().method_14571()) {
                if (!player.method_37908().method_27983().equals(ModDimensions.ZERO_NETWORK)
                    || !player.method_5805()
                    || player.method_7337()
                    || player.method_7325()) {
                    NEXT_CHECK.remove(player.method_5667());
                    continue;
                }
                int now = server.method_3780();
                // A missing entry defaults to now, so the first check runs immediately; with the
                // entry set at tick 1000, the next check is at 1300.
                if (now < NEXT_CHECK.getOrDefault(player.method_5667(), now)) {
                    continue;
                }
                NEXT_CHECK.put(player.method_5667(), now + 300);
                if (protectedByArmor(player)) {
                    continue;
                }
                player.method_6092(new class_1293(class_1294.field_5919, 300, 0));
                player.method_6092(new class_1293(class_1294.field_5909, 300, 0));
                player.method_6092(new class_1293(class_1294.field_5899, 300, 0));
            }
        });
    }
}
