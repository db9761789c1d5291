/*
 * Decides whether a stack change touched only stored charge by comparing copies of both stacks'
 * NBT with the "energy" key removed. Both stacks must also be nonempty, hold the same energy item
 * and have the same count.
 */
package ru.jalneren.quantumrift.energy;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import team.reborn.energy.api.base.SimpleEnergyItem;

public final class ChargeVisuals {
	private ChargeVisuals() {
	}

	/** True only when two nonempty stacks differ exclusively by persisted electrical charge. */
	public static boolean energyOnlyChange(class_1799 before, class_1799 after) {
		if (before.method_7960() || after.method_7960() || before.method_7909() != after.method_7909()
				|| before.method_7947() != after.method_7947()
				|| !(before.method_7909() instanceof SimpleEnergyItem)) {
			return false;
		}

		return withoutEnergy(before).equals(withoutEnergy(after));
	}

	private static class_2487 withoutEnergy(class_1799 stack) {
		// The key is removed from a copy, so the stack's own NBT is left alone; a stack without
		// NBT compares as an empty compound.
		class_2487 state = stack.method_7985() ? stack.method_7969().method_10553() : new class_2487();
		state.method_10551("energy");
		return state;
	}
}
