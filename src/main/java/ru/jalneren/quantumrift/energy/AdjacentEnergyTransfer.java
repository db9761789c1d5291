/*
 * Moves energy from one storage into the energy storages of the neighbouring blocks, capping the
 * total at a caller-given limit. Neighbours are tried in the enum order of directions, so earlier
 * ones are offered energy first, and each move is subtracted from one shared remaining budget.
 */
package ru.jalneren.quantumrift.energy;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import ru.jalneren.quantumrift.ModContent;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.EnergyStorageUtil;

public final class AdjacentEnergyTransfer {
	private AdjacentEnergyTransfer() {
	}

	/** Pushes stored energy into adjacent storages and returns the amount actually transferred. */
	public static long push(
			class_3218 world, class_2338 sourcePos, EnergyStorage source, long limit, boolean allowOtherEnergyCores
	) {
		// A negative limit is clamped to zero, so the loop stops at once and the method returns 0.
		long remaining = Math.max(0L, limit);

		for (class_2350 direction : class_2350.values()) {
			if (remaining <= 0L) {
				break;
			}

			class_2338 targetPos = sourcePos.method_10093(direction);
			if (!allowOtherEnergyCores && world.method_8320(targetPos).method_27852(ModContent.RESONANCE_ENERGY_CORE)) {
				continue;
			}

			// The storage is looked up on the side opposite the walk direction, which is the
			// neighbour's face that points back at the source.
			EnergyStorage target = EnergyStorage.SIDED.find(world, targetPos, direction.method_10153());
			if (target == null || !target.supportsInsertion()) {
				continue;
			}

			long moved = EnergyStorageUtil.move(source, target, remaining, null);
			remaining -= moved;
		}

		// Example: with a limit of 1000 and moves of 300 and 200, remaining ends at 500 and the
		// result is 500.
		return Math.max(0L, limit) - remaining;
	}
}
