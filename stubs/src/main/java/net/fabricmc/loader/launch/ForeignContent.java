// Stand-in for the items of Tech Reborn and Gobber that the mod looks up by id, registered when the host starts.
package net.fabricmc.loader.launch;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;
import techreborn.items.armor.QuantumSuitItem;

final class ForeignContent {
    /** Plain armor materials: a name. */
    record Material(String method_7694) implements class_1741 {
        @Override public class_1856 method_7695() { return class_1856.EMPTY; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public int method_7699() { return 10; }
        @Override public float method_7700() { return 0; }
        @Override public float method_24355() { return 0; }
        /**
         * Durability and protection are 0 for every piece here, unlike the real quantum and dragon
         * armor.
         */
        @Override public int method_48402(class_1738.class_8051 type) { return 0; }
        @Override public int method_48403(class_1738.class_8051 type) { return 0; }
    }

    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};

    private ForeignContent() {
    }

    static void register() {
        Material quantum = new Material("quantum");
        Material dragon = new Material("gobber2_dragon");
        // The crystal and rings are plain items here, without the real items' energy or effects.
        item("techreborn:lapotron_crystal", new class_1792(new class_1792.class_1793().method_7889(1)));
        for (String ring : new String[]{"ring_explorer", "ring_void", "ring_teleport", "medallion_suffering"}) {
            item("gobber2:gobber2_" + ring, new class_1792(new class_1792.class_1793().method_7889(1)));
        }
        for (class_1738.class_8051 type : class_1738.class_8051.values()) {
            String piece = PIECES[type.ordinal()];
            item("techreborn:quantum_" + piece, new QuantumSuitItem(quantum, type));
            item("gobber2:gobber2_" + piece + "_dragon", new class_1738(dragon, type, new class_1792.class_1793().method_7889(1)));
        }
    }

    private static void item(String id, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
