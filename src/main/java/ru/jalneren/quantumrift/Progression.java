/*
 * Completes the criterion named done on the mod advancement with the given path, and does nothing
 * when no such advancement is loaded.
 */
package ru.jalneren.quantumrift;

import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class Progression {
    public static void grant(class_3222 player, String id) {
        class_8779 entry = player.method_5682().method_3851().method_12896(QuantumRiftMod.id(id));
        if (entry != null) player.method_14236().method_12878(entry, "done");
    }
}
