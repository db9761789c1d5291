/*
 * Syncs a short attack pulse for six entity types. attack, where field_9236 is false, sends status
 * 120 through method_8421. receive, where field_9236 is true, stores the tick in STARTS. strength
 * turns the elapsed time into AttackPulse.strength with length 4 for NullifierEntity and 8 for the
 * others. Both maps use weak keys, so their entries don't keep entities alive.
 */
package ru.jalneren.quantumrift.entity;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class RiftAttackVisuals {
    public static final byte ATTACK_STATUS = 120;
    private static final Map<class_1297, Integer> STARTS = new WeakHashMap<>();
    /**
     * Last tick a status was sent per entity, read by attack to skip repeats within one tick.
     */
    private static final Map<class_1297, Integer> SENT = new WeakHashMap<>();
    private RiftAttackVisuals() {}

    public static boolean applies(class_1297 entity) {
        return entity instanceof EnergyLeechEntity || entity instanceof PhaseHunterEntity
                || entity instanceof RiftSentinelEntity || entity instanceof NullifierEntity
                || entity instanceof RiftArchitectEntity || entity instanceof SingularityHeartEntity;
    }

    public static boolean suppressDrop(class_1297 entity, class_1799 stack) {
        // Passes whether the entity is one of the six types, and whether the stack matches either
        // of two items, to WeaponDropRules.suppress.
        return WeaponDropRules.suppress(applies(entity),
                stack.method_31574(class_1802.field_8102), stack.method_31574(class_1802.field_8528));
    }

    // Sends the attack status at most once per entity tick.
    public static void attack(class_1297 entity) {
        // Objects.equals lets an entity with no entry yet, whose get returns null, pass. Two shots
        // in tick 40 send only one status.
        if (!entity.method_37908().field_9236 && applies(entity) && !Objects.equals(SENT.get(entity), entity.field_6012)) {
            SENT.put(entity, entity.field_6012);
            entity.method_37908().method_8421(entity, ATTACK_STATUS);
        }
    }

    public static boolean receive(class_1297 entity, byte status) {
        // Returns false for any other status, the side where field_9236 is false, or another type,
        // and leaves STARTS unchanged.
        if (status != ATTACK_STATUS || !entity.method_37908().field_9236 || !applies(entity))
            return false;
        STARTS.put(entity, entity.field_6012);
        return true;
    }

    public static float strength(class_1297 entity, float time) {
        Integer start = STARTS.get(entity);
        // An entity with no recorded start gives 0. For a NullifierEntity that started at 100,
        // time 102.5 gives AttackPulse.strength(2.5, 4).
        return start == null ? 0f : AttackPulse.strength(time - start,
                entity instanceof NullifierEntity ? 4 : 8);
    }
}
