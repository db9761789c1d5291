package ru.jalneren.quantumrift.entity;

public final class AttackPulse {
	private AttackPulse() {
	}

	/** Returns a normalized quadratic release curve for an elapsed attack phase. */
	public static float strength(float elapsed, int ticks) {
		// Non-finite or negative input, a non-positive length, or a phase at or past the end gives
		// 0.
		if (!Float.isFinite(elapsed) || elapsed < 0f || ticks <= 0 || elapsed >= ticks) {
			return 0f;
		}

		// The curve falls from 1 at the start to 0 at the end. Example: 5 of 10 ticks gives 0.5
		// squared, which is 0.25.
		float remainder = 1f - elapsed / ticks;
		return remainder * remainder;
	}
}
