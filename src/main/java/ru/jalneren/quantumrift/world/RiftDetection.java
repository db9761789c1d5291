/*
 * On the server only, pins a mob's follow-range attribute to the given range and clears its target
 * once that target is beyond the range.
 */
package ru.jalneren.quantumrift.world;

import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

public final class RiftDetection {
    private RiftDetection() {
    }

    public static void enforce(class_1308 mob, double range) {
        if (mob.method_37908().field_9236) {
            return;
        }
        class_1324 attribute = mob.method_5996(class_5134.field_23717);
        if (attribute != null && (attribute.method_6201() != range || !attribute.method_6195().isEmpty())) {
            attribute.method_6203();
            attribute.method_6192(range);
        }
        // Compares squared distances, so a range of 16 drops targets whose squared distance is
        // past 256.
        if (mob.method_5968() != null && mob.method_5858(mob.method_5968()) > range * range) {
            mob.method_5980(null);
        }
    }
}
