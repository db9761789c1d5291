/*
 * Counts ticks a living player stays inside a portal without cooldown, capped at 80; any break
 * resets to zero.
 */
package ru.jalneren.quantumrift.portal;

public final class PortalWaitRules {
    public static final int WAIT_TICKS = 80;

    private PortalWaitRules() {}

    public static int advance(int previous, boolean inside, boolean alive, boolean cooldown) {
        if (!inside || !alive || cooldown) return 0;
        return Math.min(WAIT_TICKS, Math.max(0, previous) + 1);
    }
}
