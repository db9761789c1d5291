/*
 * True only when riftMob is set and bow or stoneSword is set; for example, suppress(true, false,
 * true) is true.
 */
package ru.jalneren.quantumrift.entity;

public final class WeaponDropRules {
    private WeaponDropRules() {}

    public static boolean suppress(boolean riftMob, boolean bow, boolean stoneSword) {
        return riftMob && (bow || stoneSword);
    }
}
