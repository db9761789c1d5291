/*
 * Stateless numeric helpers for rift mob spawn distance, firing pauses and draw timing.
 */
package ru.jalneren.quantumrift.world;

public final class RiftMobRules {
    public static final int TRACKING_BLOCKS = 128;
    public static final int MIN_SPAWN_DISTANCE = 72;
    public static final int SPAWN_COOLDOWN_TICKS = 100;

    private RiftMobRules() {
    }

    public static boolean tooCloseToSpawn(double squaredDistance) {
        return squaredDistance < MIN_SPAWN_DISTANCE * MIN_SPAWN_DISTANCE;
    }

    public static int firingPause(int originalTicks) {
        // Divides by eight with a floor of one tick, e.g. 20 gives 2 and 7 gives 1.
        return Math.max(1, originalTicks / 8);
    }

    public static int drawProgress(int elapsedTicks) {
        return drawProgress(elapsedTicks, 0);
    }

    public static int drawProgress(int elapsedTicks, int shots) {
        return elapsedTicks * ((shots & 1) == 0 ? 8 : 10);
    }

    public static int nextPause(int basePause, int shots) {
        // Only a base pause of 2 on an odd shot count becomes 3; every other case returns the base
        // unchanged.
        return basePause == 2 && (shots & 1) != 0 ? 3 : basePause;
    }
}
