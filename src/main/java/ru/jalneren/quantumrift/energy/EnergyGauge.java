package ru.jalneren.quantumrift.energy;

public final class EnergyGauge {
	private EnergyGauge() {
	}

	/** Returns the occupied capacity in the range [0,1]. */
	public static float fraction(long amount, long capacity) {
		// A non-positive capacity or amount gives 0, and overfill clamps. Example: 150 of 100
		// gives 1, and 25 of 100 gives 0.25.
		return capacity <= 0L || amount <= 0L ? 0f : (float) Math.min(1.0, (double) amount / capacity);
	}
}
