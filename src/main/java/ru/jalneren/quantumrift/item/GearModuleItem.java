/*
 * Defines a single-stack item that carries a module id; its tooltip shows a line chosen by that id
 * plus a shared installation hint.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public final class GearModuleItem extends class_1792 {
    /**
     * Appended to the tooltip translation key, so each id needs a matching translation entry.
     */
    private final String moduleId;
    public GearModuleItem(String moduleId, class_1792.class_1793 settings) {
        // The stack size is forced to 1 whatever the passed settings say.
        super(settings.method_7889(1));
        this.moduleId = moduleId;
    }
    public String moduleId() { return moduleId; }
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.module." + moduleId)
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.module.install")
                .method_27692(class_124.field_1063));
    }
}
