/*
 * Default methods on SimpleEnergyItem that the bow, multitool and sword share. They provide fixed
 * limits, a check and a spend step, and display helpers that all read getStoredEnergy.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import team.reborn.energy.api.base.SimpleEnergyItem;

/**
 * Shared energy storage rules for the resonant gear: fixed capacity, charge-only input,
 * no output, and a shared energy bar and tooltip.
 */
public interface ResonantEnergyItem extends SimpleEnergyItem {
    /**
     * At 131,072 per input call, an empty item needs at least 153 calls to reach 20,000,000.
     */
    long CAPACITY = 20_000_000L;
    long MAX_INPUT = 131_072L;

    @Override default long getEnergyCapacity(class_1799 stack) { return CAPACITY; }
    @Override default long getEnergyMaxInput(class_1799 stack) { return MAX_INPUT; }
    @Override default long getEnergyMaxOutput(class_1799 stack) { return 0L; }

    /**
     * Only compares the stored amount; it reserves nothing, and callers spend later through
     * consume.
     */
    default boolean hasEnergy(class_1799 stack, long amount) { return getStoredEnergy(stack) >= amount; }
    /**
     * Returns whatever tryUseEnergy reports.
     */
    default boolean consume(class_1799 stack, long amount) { return tryUseEnergy(stack, amount); }
    default int energyBarStep(class_1799 stack) {
        // Scales stored energy to 0 to 13 and rounds, so 10,000,000 of 20,000,000 gives 6.5, which
        // rounds to 7. Math.max keeps an override that returns zero capacity from dividing by
        // zero.
        return Math.round(13.0f * (float) getStoredEnergy(stack) / (float) Math.max(1L, getEnergyCapacity(stack)));
    }

    default void appendEnergyTooltip(class_1799 stack, List<class_2561> tooltip) {
        // Locale.ROOT grouping shows 1234567 as 1,234,567 whatever the player's locale is.
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.energy",
                String.format(Locale.ROOT, "%,d", getStoredEnergy(stack)),
                String.format(Locale.ROOT, "%,d", getEnergyCapacity(stack))).method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.energy_tool").method_27692(class_124.field_1080));
    }
}
