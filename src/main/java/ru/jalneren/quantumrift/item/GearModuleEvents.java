/*
 * Applies gear-module effects on the server and gates resonant tools on stored energy. On every
 * server tick, each player with a "speed" module on either of two armor slots gets a short,
 * refreshed effect. A player wearing resonant chest armor gets a fly speed picked by module and
 * scaled by FlightBurst, while FlightSpeedState remembers their earlier speed so it can be
 * restored once that chest piece is gone. Attack and break callbacks refuse the action when a
 * non-creative player's resonant weapon or multi-tool lacks the per-use cost. The BEFORE break
 * hook records the hit face and point, and the AFTER hook reads that record to break the
 * surrounding square.
 */
package ru.jalneren.quantumrift.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Server-side hooks for gear modules: leg or boot speed effect, resonant chest fly speed, energy gating
 * for attacks and breaks, and area mining.
 */
public final class GearModuleEvents {
    /**
     * Set only while the AFTER hook is breaking the extra blocks, so break events raised by those
     * nested breaks neither record a new plane nor start another area break.
     */
    private static final ThreadLocal<Boolean> BREAKING_AREA = ThreadLocal.withInitial(() -> false);
    /**
     * Keyed by player UUID. The BEFORE hook writes an entry and the AFTER hook removes it, so each
     * entry normally lives for a single break.
     */
    private static final Map<UUID, MiningPlane> MINING_PLANES = new ConcurrentHashMap<>();
    private static final float VANILLA_FLY_SPEED = 0.05F;
    private static final float BASE_RESONANT_FLY_SPEED = 0.10F;
    private static final float MODULE_FLY_SPEED = 0.20F;
    private static final float SPEED_EPSILON = 1.0E-4F;
    /**
     * origin is the broken block, side the face that was hit, and localHit the hit point minus the
     * block's integer coordinates, so each component normally lies in 0..1.
     */
    private record MiningPlane(class_2338 origin, class_2350 side, class_243 localHit) {}
    private GearModuleEvents() {}
    public static void initialize() {
        FlightBurst.initialize();
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            FlightSpeedState flightSpeeds = FlightSpeedState.get(server);
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1799 legs = player.method_6118(class_1304.field_6172);
                if (ModularGear.has(legs, "speed") || ModularGear.has(player.method_6118(class_1304.field_6166), "speed")) {
                    // A 30-tick effect is reapplied every tick, so it never runs out while the
                    // module is worn and ends shortly after the gear is removed.
                    player.method_6092(new class_1293(class_1294.field_5904, 30, 1, true, false));
                }
                class_1799 chest = player.method_6118(class_1304.field_6174);
                float current = player.method_31549().method_7252();
                if (chest.method_7909() instanceof ResonantArmorItem) {
                    float desired = ModularGear.has(chest, "flight")
                            ? MODULE_FLY_SPEED : BASE_RESONANT_FLY_SPEED;
                    // Example: with the flight module the base is 0.20, and a multiplier of 1.5
                    // would make the target 0.30.
                    desired *= FlightBurst.multiplier(player);
                    // The speed to restore is saved only on the first tick of ownership. If the
                    // current speed already equals one of this mod's base speeds, vanilla 0.05 is
                    // saved instead, so the mod's own value is never restored later as if it were
                    // the player's.
                    if (!flightSpeeds.owns(player.method_5667())) {
                        float original = isQuantumRiftSpeed(current) ? VANILLA_FLY_SPEED : current;
                        flightSpeeds.begin(player.method_5667(), original);
                    }
                    // The epsilon compare skips the update when the speed is already at the
                    // target, so an unchanged speed triggers nothing each tick.
                    if (Math.abs(current - desired) > SPEED_EPSILON) {
                        player.method_31549().method_7248(desired);
                        player.method_7355();
                    }
                } else {
                    // finish yields null for a player whose speed was never saved, so players who
                    // never wore the resonant chest piece are left untouched.
                    Float original = flightSpeeds.finish(player.method_5667());
                    if (original != null && Math.abs(current - original) > SPEED_EPSILON) {
                        player.method_31549().method_7248(original);
                        player.method_7355();
                    }
                }
            }
        });
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 weapon = player.method_5998(hand);
            // Creative players skip both energy checks. Failing either check returns the refusing
            // result; otherwise the attack is passed on unchanged.
            if (!player.method_7337() && weapon.method_7909() instanceof ResonantSwordItem sword && !sword.hasEnergy(weapon, ResonantSwordItem.HIT_COST)) {
                return class_1269.field_5814;
            }
            if (!player.method_7337() && weapon.method_7909() instanceof ResonantMultiToolItem tool && !tool.hasEnergy(weapon, ResonantMultiToolItem.HIT_COST)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            class_1799 tool = player.method_6047();
            if (tool.method_7909() instanceof ResonantMultiToolItem resonant) {
                // Returning false cancels the break itself, so the area logic further down never
                // runs for it.
                if (!player.method_7337() && !resonant.hasEnergy(tool, ResonantMultiToolItem.MINE_COST)) {
                    return false;
                }
                // Nested breaks from an area operation are skipped here, so they cannot replace
                // the plane of the block the player actually mined.
                if (!BREAKING_AREA.get()) {
                    // A 6-block ray cast without fluids finds which face and point of the block
                    // the player is looking at.
                    class_239 trace = player.method_5745(6.0D, 0.0F, false);
                    if (trace instanceof class_3965 blockHit && blockHit.method_17777().equals(pos)) {
                        // Example: hitting block (10, 64, -6) at world point (10.3, 64.8, -5.6)
                        // gives the local offset (0.3, 0.8, 0.4).
                        class_243 local = blockHit.method_17784().method_1023(pos.method_10263(), pos.method_10264(), pos.method_10260());
                        MINING_PLANES.put(player.method_5667(), new MiningPlane(pos.method_10062(), blockHit.method_17780(), local));
                    } else {
                        // This fallback is used when the ray misses or hits another block. It
                        // takes the opposite of the player's facing as the face and the block
                        // centre as the hit point, so an even size starts at -2.
                        MINING_PLANES.put(player.method_5667(), new MiningPlane(pos.method_10062(), player.method_5735().method_10153(), new class_243(0.5D, 0.5D, 0.5D)));
                    }
                }
            }
            return true;
        });
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Client worlds and nested breaks stop here, so only the player's own break on the
            // server expands into an area.
            if (world.field_9236 || BREAKING_AREA.get()) {
                return;
            }
            class_1799 tool = player.method_6047();
            if (!(tool.method_7909() instanceof ResonantMultiToolItem resonant)) {
                return;
            }
            // Removing the plane means a stale entry can never apply to a later break. A missing
            // plane, or one recorded for another position, falls back to the facing-based plane.
            MiningPlane plane = MINING_PLANES.remove(player.method_5667());
            if (plane == null || !plane.origin().equals(pos)) {
                plane = new MiningPlane(pos.method_10062(), player.method_5735().method_10153(), new class_243(0.5D, 0.5D, 0.5D));
            }
            int size = ResonantMultiToolItem.miningSize(tool);
            if (size == 1) {
                return;
            }
            // An odd size centres the square: size 3 gives -1..1 and size 9 gives -4..4. An even
            // size leans toward the hit half: size 6 at coordinate 0.3 gives -3..2, and at 0.7
            // gives -2..3.
            int startA = size % 2 == 1 ? -size / 2 : evenStart(firstCoordinate(plane));
            int startB = size % 2 == 1 ? -size / 2 : evenStart(secondCoordinate(plane));
            // The finally block clears the flag even on the early energy return or an exception; a
            // flag left set would disable area mining and plane recording on this thread.
            BREAKING_AREA.set(true);
            try {
                for (int a = startA; a < startA + size; a++) {
                    for (int b = startB; b < startB + size; b++) {
                        // Offset (0, 0) is the block the player already broke.
                        if (a == 0 && b == 0) {
                            continue;
                        }
                        // Energy is checked before every extra block against MINE_COST, and
                        // running short ends the whole square at that point.
                        if (!player.method_7337() && !resonant.hasEnergy(tool, ResonantMultiToolItem.MINE_COST)) {
                            return;
                        }
                        // The axis of the hit face picks the two world axes the square spans: an X
                        // face spans Y and Z, a Y face spans X and Z, and a Z face spans X and Y.
                        class_2338 target = switch (plane.side().method_10166()) {
                            case field_11048 -> pos.method_10069(0, a, b);
                            case field_11052 -> pos.method_10069(a, 0, b);
                            case field_11051 -> pos.method_10069(a, b, 0);
                        };
                        // Only non-air blocks that the tool is suitable for are broken, through
                        // the server player's own break routine. That routine can re-enter these
                        // hooks, which is why BREAKING_AREA is set.
                        if (player instanceof class_3222 serverPlayer
                                && !world.method_8320(target).method_26215()
                                && tool.method_7951(world.method_8320(target))) {
                            serverPlayer.field_13974.method_14266(target);
                        }
                    }
                }
            } finally {
                BREAKING_AREA.set(false);
            }
        });
    }
    /**
     * Matches only the two unscaled base speeds, within SPEED_EPSILON.
     */
    private static boolean isQuantumRiftSpeed(float speed) {
        return Math.abs(speed - BASE_RESONANT_FLY_SPEED) <= SPEED_EPSILON
                || Math.abs(speed - MODULE_FLY_SPEED) <= SPEED_EPSILON;
    }
    // Even-sized areas extend toward the half of the face that was hit.
    private static int evenStart(double coordinate) { return coordinate < 0.5D ? -3 : -2; }
    /**
     * Gives the in-face coordinate that drives offset a: y for an X face, and x for Y or Z faces.
     */
    private static double firstCoordinate(MiningPlane plane) {
        return switch (plane.side().method_10166()) {
            case field_11048 -> plane.localHit().field_1351;
            case field_11052, field_11051 -> plane.localHit().field_1352;
        };
    }
    /**
     * Gives the in-face coordinate that drives offset b: z for X or Y faces, and y for a Z face.
     */
    private static double secondCoordinate(MiningPlane plane) {
        return switch (plane.side().method_10166()) {
            case field_11048, field_11052 -> plane.localHit().field_1350;
            case field_11051 -> plane.localHit().field_1351;
        };
    }
}
