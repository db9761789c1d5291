/*
 * Armor piece built on QuantumSuitItem that takes the resonant input rate and a tier number. Its
 * tooltip adds a tier line and the installed modules after the superclass lines.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import techreborn.items.armor.QuantumSuitItem;

public final class ResonantArmorItem extends QuantumSuitItem {
    private final int tier; // 2 or higher is transcendent

    public ResonantArmorItem(class_1741 material, class_1738.class_8051 type, int tier) {
        super(material, type);
        this.tier = tier;
    }

    /**
     * Returns the constructor value unchanged; nothing keeps it in any range.
     */
    public int shieldTier() { return tier; }

    @Override
    public long getEnergyMaxInput(class_1799 stack) { return ResonantEnergyItem.MAX_INPUT; }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // Any tier below 2, including 0 or negatives, gets the resonant line.
        tooltip.add(class_2561.method_43471(tier >= 2 ? "tooltip.ozzz_quantum_rift.transcendent_armor" : "tooltip.ozzz_quantum_rift.resonant_armor")
                .method_27692(class_124.field_1075));
        ModularGear.appendInstalled(stack, tooltip);
    }
}
