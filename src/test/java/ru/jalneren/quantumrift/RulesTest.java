/*
 * Unit-tests the static rule helpers for energy gauges, portal waits, rift mob firing, attack
 * pulses, weapon drops, nullifier flight damage and the mining filter. Each test calls a helper
 * directly with ordinary and edge inputs and checks the exact return, without starting a host. The
 * expected numbers pin the behaviour, so a change to any formula shows up here first.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.energy.EnergyGauge;
import ru.jalneren.quantumrift.entity.AttackPulse;
import ru.jalneren.quantumrift.entity.NullifierFlightRules;
import ru.jalneren.quantumrift.entity.WeaponDropRules;
import ru.jalneren.quantumrift.item.MiningRules;
import ru.jalneren.quantumrift.portal.PortalWaitRules;
import ru.jalneren.quantumrift.world.RiftMobRules;

class RulesTest {
    @Test
    void gaugeClampsToTheUnitRange() {
        assertEquals(0.25f, EnergyGauge.fraction(25, 100));
        assertEquals(1f, EnergyGauge.fraction(150, 100));
        // A capacity of zero returns 0 instead of dividing by zero.
        assertEquals(0f, EnergyGauge.fraction(5, 0));
        assertEquals(0f, EnergyGauge.fraction(-5, 100));
    }

    @Test
    void portalWaitCountsUpToTheLimitAndResets() {
        // A negative count advances to 1, not to -2.
        assertEquals(1, PortalWaitRules.advance(-3, true, true, false));
        // At WAIT_TICKS the count stays put instead of going past the limit.
        assertEquals(PortalWaitRules.WAIT_TICKS, PortalWaitRules.advance(PortalWaitRules.WAIT_TICKS, true, true, false));
        // The first two flags false or the third flag true each reset the count to 0, whatever its
        // value.
        assertEquals(0, PortalWaitRules.advance(40, false, true, false));
        assertEquals(0, PortalWaitRules.advance(40, true, false, false));
        assertEquals(0, PortalWaitRules.advance(40, true, true, true));
    }

    @Test
    void riftMobFiringCadence() {
        // A pause of 20 gives 2 and a pause of 7 gives 1; drawProgress gives 24 for 3, and 30 when
        // a second argument of 1 is added.
        assertEquals(2, RiftMobRules.firingPause(20));
        assertEquals(1, RiftMobRules.firingPause(7));
        assertEquals(24, RiftMobRules.drawProgress(3));
        assertEquals(30, RiftMobRules.drawProgress(3, 1));
        // nextPause raises 2 to 3 for 1, keeps 2 for 2, and keeps 5 for 1.
        assertEquals(3, RiftMobRules.nextPause(2, 1));
        assertEquals(2, RiftMobRules.nextPause(2, 2));
        assertEquals(5, RiftMobRules.nextPause(5, 1));
    }

    @Test
    void attackPulseFallsQuadraticallyAndRejectsBadInput() {
        assertEquals(1f, AttackPulse.strength(0f, 10));
        // Halfway out, 5 of 10, the strength is (1 - 0.5)^2 = 0.25, and it reaches 0 at the
        // radius.
        assertEquals(0.25f, AttackPulse.strength(5f, 10));
        assertEquals(0f, AttackPulse.strength(10f, 10));
        // NaN, a negative distance and a zero radius all give 0 rather than an error or a value
        // above 1.
        assertEquals(0f, AttackPulse.strength(Float.NaN, 10));
        assertEquals(0f, AttackPulse.strength(-1f, 10));
        assertEquals(0f, AttackPulse.strength(1f, 0));
    }

    @Test
    void riftMobsDropNoBowsOrStoneSwords() {
        // Suppression needs the first flag and at least one of the other two; with the first flag
        // false nothing is suppressed.
        assertTrue(WeaponDropRules.suppress(true, true, false));
        assertTrue(WeaponDropRules.suppress(true, false, true));
        assertFalse(WeaponDropRules.suppress(true, false, false));
        assertFalse(WeaponDropRules.suppress(false, true, true));
    }

    @Test
    void nullifierFlightDamageRoundsUpAndNeverGoesNegative() {
        // A value of 3 gives 5, and a negative value gives 0 instead of negative damage.
        assertEquals(5f, NullifierFlightRules.damage(3));
        assertEquals(0f, NullifierFlightRules.damage(-2));
    }

    @Test
    void miningFilterGhostsPadWithAirAndAirBlocksNothing() {
        // The list is padded to SLOTS entries with "minecraft:air" and the ghost is placed at
        // index 3.
        List<String> ghosts = MiningRules.withGhost(List.of("minecraft:dirt"), 3, "minecraft:stone");
        assertEquals(MiningRules.SLOTS, ghosts.size());
        assertEquals("minecraft:dirt", ghosts.get(0));
        assertEquals("minecraft:air", ghosts.get(1));
        assertEquals("minecraft:stone", ghosts.get(3));
        List<String> old = List.of("minecraft:dirt");
        // An index equal to SLOTS is outside the slots, so the same list instance comes back
        // unchanged.
        assertSame(old, MiningRules.withGhost(old, MiningRules.SLOTS, "minecraft:stone"));
        assertTrue(MiningRules.blocks(ghosts, "minecraft:stone"));
        // Air in a slot never blocks anything, and a block in no slot is not blocked.
        assertFalse(MiningRules.blocks(ghosts, "minecraft:air"));
        assertFalse(MiningRules.blocks(ghosts, "minecraft:gravel"));
    }
}
