/*
 * Records each player's original flight speed in overworld saved data until finish hands it back.
 * begin keeps only the first value given, so calling it again cannot overwrite the stored
 * original.
 */
package ru.jalneren.quantumrift.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_4284;
import net.minecraft.server.MinecraftServer;

/** Persists each player's original flight speed until it is restored. */
public final class FlightSpeedState extends class_18 {
    private static final String SAVE_ID = "ozzz_quantum_rift_flight_speed";
    private static final class_18.class_8645<FlightSpeedState> TYPE =
            new class_18.class_8645<>(FlightSpeedState::new, FlightSpeedState::fromNbt, class_4284.field_45077);
    private final Map<UUID, Float> originals = new HashMap<>();

    public static FlightSpeedState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE, SAVE_ID);
    }

    public boolean owns(UUID player) { return originals.containsKey(player); }
    /**
     * putIfAbsent leaves an existing entry alone, and method_80 is called only when a new entry is
     * added.
     */
    public void begin(UUID player, float originalSpeed) { if (originals.putIfAbsent(player, originalSpeed) == null) method_80(); }
    /**
     * Returns null for a player with no entry, and marks a change only when something is removed.
     */
    public Float finish(UUID player) { var removed = originals.remove(player); if (removed != null) method_80(); return removed; }

    private static FlightSpeedState fromNbt(class_2487 nbt) {
        var result = new FlightSpeedState();
        var players = nbt.method_10562("Players");
        // Keys that are not valid UUIDs are dropped; the rest load with their float speed.
        for (var key : players.method_10541()) try { result.originals.put(UUID.fromString(key), players.method_10583(key)); }
        catch (IllegalArgumentException ignored) {}
        return result;
    }

    @Override public class_2487 method_75(class_2487 nbt) {
        var players = new class_2487();
        // Each UUID is saved as a string key holding its float speed, which is the same layout
        // fromNbt reads back.
        originals.forEach((uuid, speed) -> players.method_10548(uuid.toString(), speed));
        nbt.method_10566("Players", players);
        return nbt;
    }
}
