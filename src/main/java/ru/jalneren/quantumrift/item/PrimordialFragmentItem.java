/*
 * Defines a plain item whose only behaviour is adding one translated, formatted tooltip line.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public final class PrimordialFragmentItem extends class_1792 {
    public PrimordialFragmentItem(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    public void method_7851(class_1799 stack, class_1937 world,
            List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.primordial_fragment")
                .method_27692(class_124.field_1080));
    }
}
