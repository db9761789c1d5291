/*
 * Spawn predicates for the four rift hostiles, each passing its own type and cap to one shared
 * check. Any spawn must first pass the base hostile spawn check. Natural spawns in the Zero
 * Network are also refused within 72 blocks of a non-spectator player, or when 10 or more counted
 * rift hostiles are within 64 blocks. They are refused as well when the type is at its cap, or
 * when the 128-block region had a natural spawn in the last 100 ticks. Other reasons and
 * dimensions get only the base check.
 */
package ru.jalneren.quantumrift.world;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import ru.jalneren.quantumrift.ModContent;

public final class ZeroNetworkSpawnRules {
    private static final double RADIUS = 64.0;
    private static final long NATURAL_SPAWN_COOLDOWN = 100L;
    /**
     * Per-world map from region key to the last natural spawn tick; weak world keys let an
     * unloaded world's map be collected.
     */
    private static final Map<class_3218, Map<Long, Long>> LAST_NATURAL_SPAWN = new WeakHashMap<>();

    private ZeroNetworkSpawnRules() {
    }

    public static boolean leech(class_1299<? extends class_1588> type, class_5425 access, class_3730 reason,
                                class_2338 pos, class_5819 random) {
        return allowed(type, access, reason, pos, random, ModContent.ENERGY_LEECH, 4);
    }

    public static boolean hunter(class_1299<? extends class_1588> type, class_5425 access, class_3730 reason,
                                 class_2338 pos, class_5819 random) {
        return allowed(type, access, reason, pos, random, ModContent.PHASE_HUNTER, 2);
    }

    public static boolean nullifier(class_1299<? extends class_1588> type, class_5425 access, class_3730 reason,
                                    class_2338 pos, class_5819 random) {
        return allowed(type, access, reason, pos, random, ModContent.NULLIFIER, 2);
    }

    public static boolean sentinel(class_1299<? extends class_1588> type, class_5425 access, class_3730 reason,
                                   class_2338 pos, class_5819 random) {
        return allowed(type, access, reason, pos, random, ModContent.RIFT_SENTINEL, 1);
    }

    private static boolean allowed(class_1299<? extends class_1588> type, class_5425 access,
                                   class_3730 reason, class_2338 pos, class_5819 random,
                                   class_1299<?> cappedType, int cap) {
        if (!class_1588.method_20680(type, access, reason, pos, random)) {
            return false;
        }
        if (reason == class_3730.field_16459 && access.method_8410().method_27983().equals(ModDimensions.ZERO_NETWORK)) {
            class_3218 world = access.method_8410();
            // Uses squared distance from the block centre in X and Z.
            if (world.method_18456().stream()
                    .anyMatch(player ->
                            !player.method_7325() && RiftMobRules.tooCloseToSpawn(player.method_5649(
                                    pos.method_10263() + 0.5,
                                    pos.method_10264(),
                                    pos.method_10260() + 0.5)))) {
                return false;
            }
            // The window check runs last, so && short-circuiting only uses up a region's cooldown
            // once every other check has passed.
            return totalNearby(world, pos) < 10
                && underCap(access, pos, cappedType, cap)
                && claimNaturalSpawnWindow(world, pos);
        }
        return true;
    }

    private static boolean claimNaturalSpawnWindow(class_3218 world, class_2338 pos) {
        int regionX = Math.floorDiv(pos.method_10263(), RiftMobRules.TRACKING_BLOCKS);
        int regionZ = Math.floorDiv(pos.method_10260(), RiftMobRules.TRACKING_BLOCKS);
        // Packs region X into the high 32 bits and Z into the low 32; masking Z stops a negative Z
        // from sign-extending over X. Position x=-1, z=200 gives regions -1 and 1.
        long key = ((long) regionX << 32) ^ (regionZ & 0xFFFFFFFFL);
        Map<Long, Long> byRegion = LAST_NATURAL_SPAWN.computeIfAbsent(world, ignored -> new HashMap<>());
        long now = world.method_8510();
        // Far in the past, but small enough that now - previous cannot overflow
        long previous = byRegion.getOrDefault(key, Long.MIN_VALUE / 2);
        // After a spawn at tick 500, a spawn at tick 560 is refused; from tick 600 on it passes.
        if (now - previous < NATURAL_SPAWN_COOLDOWN) {
            return false;
        }
        byRegion.put(key, now);
        // Past 4096 regions, entries older than 2400 ticks are pruned.
        if (byRegion.size() > 4096) {
            byRegion.entrySet().removeIf(entry -> now - entry.getValue() > NATURAL_SPAWN_COOLDOWN * 24);
        }
        return true;
    }

    private static boolean underCap(class_5425 access, class_2338 pos, class_1299<?> type, int cap) {
        if (!access.method_8410().method_27983().equals(ModDimensions.ZERO_NETWORK)) {
            return true;
        }
        class_3218 world = access.method_8410();
        return world.method_18023(type, new class_238(pos).method_1014(RADIUS),
            entity -> entity.method_5805() && isCountedNatural(entity)).size() < cap;
    }

    private static int totalNearby(class_3218 world, class_2338 pos) {
        // Uses the same 64-block box around the block as underCap, but over all four rift types.
        return world.method_8390(class_1588.class, new class_238(pos).method_1014(RADIUS), entity ->
            entity.method_5805()
                && isCountedNatural(entity)
                && (entity.method_5864() == ModContent.ENERGY_LEECH
                    || entity.method_5864() == ModContent.PHASE_HUNTER
                    || entity.method_5864() == ModContent.NULLIFIER
                    || entity.method_5864() == ModContent.RIFT_SENTINEL)).size();
    }

    private static boolean isCountedNatural(class_1297 entity) {
        return !entity.method_5752().contains(ZeroNetworkPopulationControl.PROTECTED_TAG);
    }
}
