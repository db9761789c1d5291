/*
 * Holds the plain rules behind mining modes and the ghost filter. mode clamps a stored mining size
 * to one the tool may use, and next cycles to the following allowed size. withGhost and blocks
 * build and search the 25-slot id list.
 */
package ru.jalneren.quantumrift.item;

import java.util.ArrayList;
import java.util.List;

public final class MiningRules {
    public static final int SLOTS = 25;
    private MiningRules() {}
    /**
     * Examples: stored 6 with no upgrade and no module gives 3; 9 without an upgrade gives 3; 9
     * with one stays 9; an unknown value such as 5 gives 3.
     */
    public static int mode(int stored, boolean upgraded, boolean module) {
        if (stored == 6 && !upgraded && !module) {
            return 3;
        }
        return stored == 1 || stored == 3 || stored == 6
                || stored == 9 && upgraded ? stored : 3;
    }
    /**
     * The cycle is 1 → 3 → 6 when upgraded or moduled, → 9 when upgraded, then back to 1. With
     * neither flag it is just 1 → 3 → 1.
     */
    public static int next(int stored, boolean upgraded, boolean module) {
        int current = mode(stored, upgraded, module);
        return current == 1 ? 3
                : current == 3 && (upgraded || module) ? 6
                : current == 6 && upgraded ? 9 : 1;
    }
    public static List<String> withGhost(List<String> old, int slot, String item) {
        if (slot < 0 || slot >= SLOTS) {
            // A bad slot returns the same list object unchanged, so callers rewrite the old ids as
            // they were.
            return old;
        }
        List<String> result = new ArrayList<>(SLOTS);
        for (int i = 0; i < SLOTS; i++) {
            result.add(i == slot ? item : i < old.size() ? old.get(i) : "minecraft:air");
        }
        return result;
    }
    public static boolean blocks(List<String> ghosts, String item) {
        // Air never matches, so empty slots block nothing.
        if (item.equals("minecraft:air")) {
            return false;
        }
        for (int i = 0; i < Math.min(SLOTS, ghosts.size()); i++) {
            if (item.equals(ghosts.get(i))) {
                return true;
            }
        }
        return false;
    }
}
