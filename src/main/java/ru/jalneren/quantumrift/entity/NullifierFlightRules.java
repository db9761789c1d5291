/*
 * Holds shared arrow constants. damage scales a base by DAMAGE_SPEED and rounds up, so 3.0 gives 5
 * and a negative base gives 0.
 */
package ru.jalneren.quantumrift.entity;

public final class NullifierFlightRules {
    public static final double SPEED = 3.2;
    public static final double DAMAGE_SPEED = 1.6;
    public static final int MAX_TICKS = 40;

    private NullifierFlightRules() {}

    public static float damage(double baseDamage) {
        return (float) Math.ceil(Math.max(0.0, baseDamage * DAMAGE_SPEED));
    }
}
