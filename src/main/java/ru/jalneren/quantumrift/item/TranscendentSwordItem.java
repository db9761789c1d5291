/*
 * Gives a sword a timed area ability and a PvE/PvP mode switch stored on the stack. A sneaking use
 * flips the mode. A plain use pays the energy cost, starts the item cooldown and records a
 * PulseSequence in the shared ACTIVE map, keyed by player UUID. A server end-tick handler
 * registered by initialize walks that map and runs pulse once every 20 ticks until five pulses
 * have fired. It drops entries whose player is missing, fails method_5805, is a spectator or has
 * changed world. pulse damages matching entities within RADIUS and draws a particle ring.
 */
package ru.jalneren.quantumrift.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class TranscendentSwordItem extends ResonantSwordItem {
    public static final int PULSE_COUNT = 5;
    public static final int COOLDOWN_TICKS = 500;
    public static final double RADIUS = 15.0D;
    public static final float PULSE_DAMAGE = 10.0F;
    public static final long ABILITY_COST = 125_000L;
    /**
     * NBT boolean key on the stack; when it is absent it reads as false, so a fresh sword starts
     * in PvE.
     */
    private static final String PVP = "QuantumRiftSwordPvp";
    /**
     * Holds at most one running sequence per player UUID; method_7836 fills it, only the tick
     * handler removes finished entries, and a server stop clears it.
     */
    private static final Map<UUID, PulseSequence> ACTIVE = new HashMap<>();

    public TranscendentSwordItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 54, -2.0F, settings);
    }

    /**
     * Checks method_7985 before reading the tag, so a stack with no tag data reads as PvE.
     */
    public static boolean pvp(class_1799 stack) {
        return stack.method_7985() && stack.method_7969().method_10577(PVP);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // In this branch the use returns success without toggling, charging or queueing, so every
        // state change happens on the other branch.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }
        if (user.method_5715()) {
            // Writes the negation of the current flag, so each sneaking use flips it; the message
            // then reads back the new value.
            stack.method_7948().method_10556(PVP, !pvp(stack));
            user.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.sword_mode", pvp(stack) ? "PvP" : "PvE"), true);
            return class_1271.method_22427(stack);
        }
        // Besides the class_3222 and cooldown checks, activation is refused while a sequence for
        // this UUID is still in ACTIVE, so one player never runs two overlapping pulse chains.
        if (!(user instanceof class_3222 player) || user.method_7325() || user.method_7357().method_7904(this) || ACTIVE.containsKey(user.method_5667())) {
            return class_1271.method_22431(stack);
        }
        // The cost is skipped when method_7337 holds; otherwise consume must succeed, and on
        // failure nothing else happens, including no cooldown.
        if (!user.method_7337() && !consume(stack, ABILITY_COST)) {
            user.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.sword_energy", ABILITY_COST), true);
            return class_1271.method_22431(stack);
        }
        // The cooldown is only set after payment; its 500 ticks far outlast the chain, which ends
        // 100 ticks after use (5 pulses, 20 ticks apart).
        user.method_7357().method_7906(this, COOLDOWN_TICKS);
        // Pulses start one second after activation and repeat every second.
        ACTIVE.put(user.method_5667(), new PulseSequence(player.method_51469(), pvp(stack), player.method_5682().method_3780() + 20, PULSE_COUNT));
        return class_1271.method_22427(stack);
    }

    /**
     * Without this call nothing drains ACTIVE, so an entry would stay forever and its containsKey
     * check would block every later activation by that player.
     */
    public static void initialize() {
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ACTIVE.clear());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
                Iterator<Map.Entry<UUID, PulseSequence>> iterator = ACTIVE.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<UUID, PulseSequence> entry = iterator.next();
                    class_3222 player = server.method_3760().method_14602(entry.getKey());
                    PulseSequence sequence = entry.getValue();
                    // Cancels the whole remaining chain rather than one pulse; the world check
                    // compares against the world captured at activation.
                    if (player == null || !player.method_5805() || player.method_7325() || player.method_51469() != sequence.world) {
                        iterator.remove();
                        continue;
                    }
                    // At most one pulse fires per tick, and missed ticks are not caught up.
                    if (server.method_3780() < sequence.nextTick) continue;
                    pulse(player, sequence.pvp);
                    // Decrementing after the pulse makes remaining 5 yield exactly five pulses;
                    // nextTick advances from its scheduled value, keeping 20-tick spacing.
                    if (--sequence.remaining == 0) iterator.remove();
                    else sequence.nextTick += 20;
                }
        });
    }

    private static void pulse(class_3222 player, boolean pvp) {
        class_3218 world = player.method_51469();
        // The box query always accepts class_1588 instances, accepts class_1657 only in PvP mode,
        // and excludes the user.
        List<class_1309> targets = world.method_8390(class_1309.class, player.method_5829().method_1014(RADIUS), entity ->
                entity != player && entity.method_5805() && !entity.method_7325() && (entity instanceof class_1588 || pvp && entity instanceof class_1657));
        for (class_1309 target : targets) {
            // 225 is RADIUS squared (15 × 15), which trims the box corners so only targets inside
            // a sphere of radius 15 are hit.
            if (target.method_5858(player) > 225.0D) continue;
            // Player targets must also pass three further checks: method_7337 false, the server's
            // method_3852 true, and the user's method_7256 allowing them.
            if (target instanceof class_1657 playerTarget && (playerTarget.method_7337() || !world.method_8503().method_3852() || !player.method_7256(playerTarget)))
                continue;
            target.method_5643(world.method_48963().method_48802(player), PULSE_DAMAGE);
            world.method_14199(class_2398.field_29644, target.method_23317(), target.method_23323(0.5D), target.method_23321(), 6, 0.25D, 0.4D, 0.25D, 0.05D);
        }
        // 48 particles spaced 2π/48 (7.5 degrees) apart trace a circle of radius RADIUS around the
        // user; the ring is drawn on every pulse, even when no target is hit.
        for (int i = 0; i < 48; i++) {
            double angle = i * Math.PI * 2.0D / 48.0D;
            world.method_14199(class_2398.field_11207, player.method_23317() + Math.cos(angle) * RADIUS, player.method_23318() + 0.2D, player.method_23321() + Math.sin(angle) * RADIUS, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        world.method_8396(null, player.method_24515(), class_3417.field_14703, class_3419.field_15248, 0.65F, 1.8F);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_43469("message.ozzz_quantum_rift.sword_mode", pvp(stack) ? "PvP" : "PvE"));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.transcendent_sword"));
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.sword_pulse", ABILITY_COST));
    }

    /**
     * World and pvp are fixed at activation; nextTick and remaining change only in the tick
     * handler.
     */
    private static final class PulseSequence {
        final class_3218 world;
        final boolean pvp;
        int nextTick;
        int remaining;
        PulseSequence(class_3218 world, boolean pvp, int nextTick, int remaining) { this.world = world; this.pvp = pvp; this.nextTick = nextTick; this.remaining = remaining; }
    }
}
