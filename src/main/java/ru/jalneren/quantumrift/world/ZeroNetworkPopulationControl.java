/*
 * Every 80 world ticks in the Zero Network dimension, culls naturally spawned rift hostiles around
 * each non-spectator player. Mobs carry one of two tags: markSpawn picks one from the spawn
 * reason, markProtected forces the protected one, and untagged mobs are tagged when first seen
 * here. Only naturally tagged mobs are culled. They are first cut per type to caps of 4, 2, 2 and
 * 1, then down to 10 in total, discarding the farthest from the player first. The spawn rules read
 * the protected tag to leave such mobs out of their counts.
 */
package ru.jalneren.quantumrift.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.entity.RiftArchitectEntity;

public final class ZeroNetworkPopulationControl {
    public static final String NATURAL_TAG = "ozzz_quantum_rift:natural_spawn";
    public static final String PROTECTED_TAG = "ozzz_quantum_rift:protected_spawn";
    private static final double RADIUS = 64.0;
    private static final int TOTAL_CAP = 10;

    private ZeroNetworkPopulationControl() {
    }

    public static void initialize() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(ModDimensions.ZERO_NETWORK) || world.method_8510() % 80 != 0) {
                return;
            }
            // Each player's 64-block box is handled on its own, so mobs between two players can be
            // counted in both boxes and culled by either.
            for (class_1657 player : world.method_18766(p -> !p.method_7325())) {
                enforceNear(world, player);
            }
        });
    }

    public static void markSpawn(class_1297 entity, class_3730 reason) {
        entity.method_5780(reason == class_3730.field_16459 ? NATURAL_TAG : PROTECTED_TAG);
    }

    public static void markProtected(class_1297 entity) {
        entity.method_5738(NATURAL_TAG);
        entity.method_5780(PROTECTED_TAG);
    }

    private static void enforceNear(class_3218 world, class_1657 player) {
        List<class_1588> nearby = new ArrayList<>(world.method_8390(class_1588.class,
            player.method_5829().method_1014(RADIUS), ZeroNetworkPopulationControl::isManaged));
        for (class_1588 entity : nearby) {
            migrateLegacy(world, entity);
        }
        // Drops protected and already removed mobs so only natural spawns count toward the caps.
        nearby.removeIf(entity -> !entity.method_5752().contains(NATURAL_TAG) || entity.method_31481());
        trimType(nearby, player, ModContent.ENERGY_LEECH, 4);
        trimType(nearby, player, ModContent.PHASE_HUNTER, 2);
        trimType(nearby, player, ModContent.NULLIFIER, 2);
        trimType(nearby, player, ModContent.RIFT_SENTINEL, 1);
        // Mobs discarded by the per-type trims are dropped first, so 16 mobs with 3 cut leave 13,
        // and the 3 farthest of those then go.
        nearby.removeIf(class_1297::method_31481);
        trimFarthest(nearby, player, Math.max(0, nearby.size() - TOTAL_CAP));
    }

    private static void trimType(List<class_1588> nearby, class_1657 player, class_1299<?> type, int cap) {
        List<class_1588> matching = nearby.stream()
            .filter(entity -> entity.method_5864() == type && !entity.method_31481())
            .sorted(Comparator.comparingDouble((class_1588 entity) -> entity.method_5858(player)).reversed())
            .toList();
        // With 6 leeches and a cap of 4, the 2 farthest are discarded.
        trimFarthest(matching, player, Math.max(0, matching.size() - cap));
    }

    private static void trimFarthest(List<class_1588> entities, class_1657 player, int count) {
        if (count <= 0) {
            return;
        }
        // Sorted by descending squared distance, so the farthest mobs are discarded first.
        List<class_1588> ordered = entities.stream()
            .filter(entity -> !entity.method_31481())
            .sorted(Comparator.comparingDouble((class_1588 entity) -> entity.method_5858(player)).reversed())
            .toList();
        for (int i = 0; i < count && i < ordered.size(); i++) {
            ordered.get(i).method_31472();
        }
    }

    private static void migrateLegacy(class_3218 world, class_1588 entity) {
        if (entity.method_5752().contains(NATURAL_TAG) || entity.method_5752().contains(PROTECTED_TAG)) {
            return;
        }
        // Persistent or custom-named mobs become protected, which keeps them out of culling and
        // out of the spawn counts.
        if (entity.method_5947() || entity.method_16914()) {
            markProtected(entity);
            return;
        }
        // A leech within 24 blocks of a living architect is treated as protected.
        if (entity.method_5864() == ModContent.ENERGY_LEECH) {
            List<RiftArchitectEntity> architects = world.method_8390(RiftArchitectEntity.class,
                entity.method_5829().method_1014(24.0), architect -> architect.method_5805());
            if (!architects.isEmpty()) {
                markProtected(entity);
                return;
            }
        }
        entity.method_5780(NATURAL_TAG);
    }

    private static boolean isManaged(class_1588 entity) {
        return entity.method_5805()
            && (entity.method_5864() == ModContent.ENERGY_LEECH
                || entity.method_5864() == ModContent.PHASE_HUNTER
                || entity.method_5864() == ModContent.NULLIFIER
                || entity.method_5864() == ModContent.RIFT_SENTINEL);
    }
}
