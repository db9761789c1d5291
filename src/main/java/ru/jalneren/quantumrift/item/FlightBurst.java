/*
 * Gives players a burst of 5x flight speed for 100 ticks, with a 600-tick gap from one burst start
 * to the next. Per-player deadlines, counted in overworld game time, are stored in world saved
 * data. A client packet calls start. A server end-of-tick hook then recomputes eligibility for
 * each player and sends status every 5 ticks. While a burst is active, it sends jet notices every
 * 5 ticks and spawns exhaust particles every 2 ticks.
 */
package ru.jalneren.quantumrift.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_18;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_4284;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.entity.RiftCombat;
import ru.jalneren.quantumrift.shield.ResonantShieldSystem;

import team.reborn.energy.api.base.SimpleEnergyItem;

/** Short flight speed boost for a powered flight-module chestplate, followed by a cooldown. */
public final class FlightBurst extends class_18 {
    /**
     * Both maps hold absolute game-time deadlines per player UUID. ready is when the next start is
     * allowed, and until is when the current burst ends. start fills both together, and only until
     * is ever removed, so every until key also has a ready entry.
     */
    private final Map<UUID, Long> ready = new HashMap<>(), until = new HashMap<>();
    private static final class_18.class_8645<FlightBurst> TYPE = new class_18.class_8645<>(FlightBurst::new, FlightBurst::read, class_4284.field_45077);
    /**
     * The data lives in the overworld's storage, the same world whose time method_8510 supplies
     * below.
     */
    private static FlightBurst get(class_3222 p) { return p.method_5682().method_30002().method_17983().method_17924(TYPE, "ozzz_quantum_rift_flight_burst"); }
    /**
     * Every condition must hold at once. A chest item whose flight module is present but is not a
     * SimpleEnergyItem fails the test.
     */
    private static boolean eligible(class_3222 p) {
        var chest = p.method_6118(class_1304.field_6174);
        return p.method_5805() && !p.method_7325() && p.method_31549().field_7479 && !RiftCombat.grounded(p) && ResonantShieldSystem.fullSetTier(p) > 0
                && ModularGear.has(chest, "flight") && chest.method_7909() instanceof SimpleEnergyItem e && e.getStoredEnergy(chest) > 0;
    }
    public static boolean start(class_3222 p) {
        if (!eligible(p)) return false;
        var state = get(p); long now = p.method_5682().method_30002().method_8510();
        // A player with no entry defaults to 0, so the first start always passes this cooldown
        // check.
        if (now < state.ready.getOrDefault(p.method_5667(), 0L)) return false;
        // At now 1000 the burst runs until 1100 and the next start is refused until 1600. The
        // cooldown therefore includes the burst itself.
        state.until.put(p.method_5667(), now + 100); state.ready.put(p.method_5667(), now + 600); state.method_80(); return true;
    }
    /**
     * This also clears an active burst as soon as eligibility fails, while the cooldown stays in
     * place. Because the tick hook calls it for every player, a lost burst ends even if nothing
     * else asks.
     */
    public static float multiplier(class_3222 p) { var s = get(p); if (!eligible(p)) { if (s.until.remove(p.method_5667()) != null) s.method_80(); return 1f; } return p.method_5682().method_30002().method_8510() < s.until.getOrDefault(p.method_5667(), 0L) ? 5f : 1f; }
    /**
     * The checks run in order and the first match wins. The codes are 0 for no flight module, 4
     * for dead, spectator or grounded, 5 for no full set, and 6 for no energy. After those, 2
     * means active, 3 cooldown, 1 ready with the field_7479 flag set, and 7 otherwise.
     */
    public static int state(class_3222 p) {
        var chest = p.method_6118(class_1304.field_6174);
        if (!ModularGear.has(chest, "flight")) return 0;
        if (!p.method_5805() || p.method_7325() || RiftCombat.grounded(p)) return 4;
        if (ResonantShieldSystem.fullSetTier(p) <= 0) return 5;
        if (!(chest.method_7909() instanceof SimpleEnergyItem e) || e.getStoredEnergy(chest) <= 0) return 6;
        return activeTicks(p) > 0 ? 2 : cooldownTicks(p) > 0 ? 3 : p.method_31549().field_7479 ? 1 : 7;
    }
    /**
     * Active time drops to 0 for an ineligible player, but cooldownTicks is not gated by
     * eligibility.
     */
    public static int activeTicks(class_3222 p) { return eligible(p) ? remaining(p, get(p).until) : 0; }
    public static int cooldownTicks(class_3222 p) { return remaining(p, get(p).ready); }
    private static int remaining(class_3222 p, Map<UUID, Long> values) {
        // The deadline minus now is clamped to 0–600. For example, a ready of 1600 at now 1200
        // gives 400.
        return (int)Math.max(0, Math.min(600, values.getOrDefault(p.method_5667(), 0L) - p.method_5682().method_30002().method_8510()));
    }
    private static void sync(class_3222 p) {
        if (!ServerPlayNetworking.canSend(p, QuantumRiftMod.id("flight_burst_status"))) return;
        // Writes the state, then the active ticks, then the cooldown ticks; a reader on the other
        // side must use the same order.
        var b = PacketByteBufs.create(); b.method_52997(state(p)); b.method_10804(activeTicks(p)); b.method_10804(cooldownTicks(p));
        ServerPlayNetworking.send(p, QuantumRiftMod.id("flight_burst_status"), b);
    }
    public static void initialize() {
        // The work runs on the server thread. start's result is ignored, and sync reports the
        // outcome either way.
        ServerPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("flight_burst"), (server, p, h, b, s) -> server.execute(() -> { start(p); sync(p); }));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (var p : server.method_3760().method_14571()) {
                multiplier(p);
                if (server.method_3780() % 5 == 0) sync(p);
                if (activeTicks(p) > 0 && server.method_3780() % 5 == 0) {
                    // The player is added to its own trackers, and the set stops them from being
                    // messaged twice.
                    var viewers = new HashSet<>(PlayerLookup.tracking(p)); viewers.add(p);
                    for (var viewer : viewers) if (ServerPlayNetworking.canSend(viewer, QuantumRiftMod.id("flight_jets"))) {
                        var b = PacketByteBufs.create(); b.method_10804(p.method_5628());
                        ServerPlayNetworking.send(viewer, QuantumRiftMod.id("flight_jets"), b);
                    }
                }
                if (activeTicks(p) > 0 && server.method_3780() % 2 == 0) {
                    double yaw = Math.toRadians(p.field_6283);
                    // For yaw 0, back is (0, 0, -1) and side is (1, 0, 0).
                    var back = new class_243(Math.sin(yaw), 0, -Math.cos(yaw)); var side = new class_243(Math.cos(yaw), 0, Math.sin(yaw));
                    // Emitters sit 1.15 up and 0.40 behind. Exhaust moves 0.24 backward, minus
                    // 0.15 of the player's own velocity, and 0.18 down.
                    var base = p.method_19538().method_1031(0, 1.15, 0).method_1019(back.method_1021(.40)); var v = back.method_1021(.24).method_1019(p.method_18798().method_1021(-.15)).method_1031(0, -.18, 0);
                    for (int sign : new int[]{-1, 1}) { var pos = base.method_1019(side.method_1021(sign * .22));
                        // With a count of 0, the offset triple serves as the direction and the
                        // last argument as the speed, with 0.6 for the second particle.
                        p.method_51469().method_14199(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 0, v.field_1352, v.field_1351, v.field_1350, 1);
                        p.method_51469().method_14199(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 0, v.field_1352, v.field_1351, v.field_1350, .6);
                    }
                }
            }
        });
    }
    /**
     * Keys that are not valid UUIDs are skipped rather than failing the whole load.
     */
    private static FlightBurst read(class_2487 n) { var r = new FlightBurst(); var players = n.method_10562("Players"); for (var key : players.method_10541()) try { var id = UUID.fromString(key); var e = players.method_10562(key); r.ready.put(id, e.method_10537("Ready")); r.until.put(id, e.method_10537("Until")); } catch (IllegalArgumentException ignored) {} return r; }
    /**
     * Entries are keyed from ready, which still covers every until entry.
     */
    @Override public class_2487 method_75(class_2487 n) { var players = new class_2487(); ready.forEach((id, value) -> { var e = new class_2487(); e.method_10544("Ready", value); e.method_10544("Until", until.getOrDefault(id, 0L)); players.method_10566(id.toString(), e); }); n.method_10566("Players", players); return n; }
}
