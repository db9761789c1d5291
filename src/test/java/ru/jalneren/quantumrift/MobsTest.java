/*
 * Drives the mod's rift mobs and two bosses on a server started before each test, and checks their
 * numbers against the player placed by start. The helpers spawn entities at height 64, list the
 * entities of a class, load energy into armour through SimpleEnergyItem, set the player's flight
 * flags, and summon a boss from its sigil over a voidstone floor. Each test then advances time
 * with host.tick and asserts health, velocity, effects, targets, tags and sent packets at exact
 * tick counts.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.entity.*;
import ru.jalneren.quantumrift.world.ModDimensions;
import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

import team.reborn.energy.api.base.SimpleEnergyItem;

/** The rift mobs and bosses, met by a survival player standing at 0.5, 64, 0.5 in the Zero Network. */
class MobsTest {
    private StandInHost host;
    private class_3218 zero;
    private class_3222 player;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        zero = host.server.method_3847(ModDimensions.ZERO_NETWORK);
        player = host.join("Diver");
        player.method_14251(zero, 0.5, 64, 0.5, 0, 0);
    }

    /**
     * The entity is positioned before it is added to the world, at height 64 like the player.
     */
    private <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        T mob = type.method_5883(zero);
        mob.method_5808(x, 64, z, 0, 0);
        zero.method_8649(mob);
        return mob;
    }

    private <T> List<T> all(Class<T> kind) {
        return zero.getEntities().stream().filter(kind::isInstance).map(kind::cast).toList();
    }

    private static class_1799 charged(class_1792 item, long energy) {
        class_1799 stack = new class_1799(item);
        ((SimpleEnergyItem) item).setStoredEnergy(stack, energy);
        return stack;
    }

    private static long energy(class_1799 stack) {
        return ((SimpleEnergyItem) stack.method_7909()).getStoredEnergy(stack);
    }

    /**
     * Sets both flags at once; the tests then check that the second one, field_7479, was cleared.
     */
    private void fly() {
        player.method_31549().field_7478 = player.method_31549().field_7479 = true;
    }

    /** A floor of voidstone at y 63 under the boss's side, so reinforcements find ground. */
    private <T extends class_1297> T summon(class_1792 sigil, Class<T> kind) {
        // 17 columns by 18 rows, x -8 to 8 and z 4 to 21, so 306 blocks.
        for (int x = -8; x <= 8; x++) for (int z = 4; z <= 21; z++) zero.method_8652(new class_2338(x, 63, z), ModContent.VOIDSTONE.method_9564(), 3);
        player.method_6122(class_1268.field_5808, new class_1799(sigil));
        host.useItem(player, class_1268.field_5808);
        return all(kind).get(0);
    }

    @Test
    void energyLeechHitDrainsArmorEnergyAndItsLifeDrainHealsIt() {
        class_1799 helmet = charged(ModContent.QUANTUM_RESONANT_HELMET, 50_000), chest = charged(ModContent.QUANTUM_RESONANT_CHESTPLATE, 12_000);
        player.method_5673(class_1304.field_6169, helmet);
        player.method_5673(class_1304.field_6174, chest);
        EnergyLeechEntity leech = spawn(ModContent.ENERGY_LEECH, 1.5, 0.5);
        leech.method_6033(10);
        assertTrue(leech.method_6121(player));
        // The helmet gives 20 000 and the chestplate all of its 12 000, 32 000 in all.
        assertEquals(30_000, energy(helmet));
        assertEquals(0, energy(chest));
        // 10 + 32 000 / 10 000 = 13.2.
        assertEquals(13.2F, leech.method_6032(), 1e-4F, "heals drained/10000, no full set so no shield");
        assertEquals(13, player.method_6032(), "the leech's 7 attack damage");
        host.tick(1);
        // 13 - 2 = 11 for the player, and the leech gains the same 2: 13.2 + 2 = 15.2.
        assertEquals(11, player.method_6032(), "2 life drain at the end of the tick");
        assertTrue(player.standInLastDamageSource().method_49708(RiftCombat.LIFE_DRAIN));
        assertEquals(15.2F, leech.method_6032(), 1e-4F);

        // A queued drain whose leech is gone by the end of the tick does nothing.
        leech.method_6121(player);
        leech.method_31472();
        host.tick(1);
        // 11 - 7 = 4: the hit lands but the 2-point drain does not.
        assertEquals(4, player.method_6032());
    }

    @Test
    void nullifierShootsBoltsAbsorbsOneHitPer60TicksAndCastsItsAura() {
        NullifierEntity nullifier = spawn(ModContent.NULLIFIER, 0.5, 10.5);
        host.tick(1);
        assertSame(player, nullifier.method_5968(), "takes the nearest survival player within 25");
        nullifier.method_7105(player, 1F);
        NullifierArrowEntity bolt = all(NullifierArrowEntity.class).get(0);
        host.tick(4);
        assertTrue(bolt.method_31481());
        // ceil(3.2) = 4, so 20 - 4 = 16.
        assertEquals(16, player.method_6032(), "ceil(2 x 1.6)");
        assertTrue(player.standInLastDamageSource().method_49708(NullifierArrowEntity.DAMAGE));
        assertTrue(host.sent.stream().anyMatch(s -> s.channel().equals(QuantumRiftMod.id("nullifier_impact"))));

        float health = nullifier.method_6032();
        assertEquals(class_1269.field_5811, host.attack(player, nullifier), "the charged shield swallows the hit");
        assertEquals(health, nullifier.method_6032());
        assertEquals(class_1269.field_5812, host.attack(player, nullifier), "recharging: the next hit lands");
        // 59 ticks after the swallowed hit the shield still lets hits through; one more tick, 60
        // in all, charges it again.
        host.tick(59);
        assertEquals(class_1269.field_5812, host.attack(player, nullifier));
        host.tick(1);
        assertEquals(class_1269.field_5811, host.attack(player, nullifier), "charged again after 60 ticks");

        // Ticks so far: 1 + 4 + 59 + 1 + 14 = 79, one short of the aura at age 80.
        host.tick(14);
        assertFalse(player.method_6059(class_1294.field_5911));
        host.tick(1);
        assertEquals(1, player.method_6112(class_1294.field_5911).method_5578(), "weakness II at age 80");
    }

    @Test
    void sentinelPushesAndGroundsWhileThePhaseHunterHuntsPlayersInItsRadius() {
        RiftSentinelEntity sentinel = spawn(ModContent.RIFT_SENTINEL, -2.5, 0.5);
        // The sentinel stands 3 apart along x; for 69 ticks the player keeps zero velocity.
        host.tick(69);
        assertEquals(class_243.field_1353, player.method_18798());
        host.tick(1);
        class_243 push = player.method_18798();
        // The 70th tick pushes the player 1.4 along +x, away from the sentinel at x -2.5, and 0.5
        // upward.
        assertArrayEquals(new double[] {1.4, 0.5, 0}, new double[] {push.field_1352, push.field_1351, push.field_1350}, 1e-9);
        assertTrue(player.field_6037);
        fly();
        sentinel.method_6121(player);
        assertFalse(player.method_31549().field_7479);
        assertEquals(60, player.method_6112(ModContent.GROUNDED).method_5584());

        PhaseHunterEntity hunter = spawn(ModContent.PHASE_HUNTER, 0.5, 12.5);
        hunter.method_5980(player);
        host.tick(1);
        assertSame(player, hunter.method_5968());
        // The hunter at z 12.5 is 18 blocks from z 30.5.
        player.method_5808(0.5, 64, 30.5, 0, 0);
        host.tick(1);
        assertNull(hunter.method_5968(), "dropped beyond 16 blocks");
    }

    @Test
    void architectFromItsSigilSummonsTaggedNullifiersUpToThreeAndFiresPulses() {
        RiftArchitectEntity boss = summon(ModContent.ARCHITECT_SIGIL, RiftArchitectEntity.class);
        // 120 ticks with no target summon nothing; once a target is set, 240 ticks give two
        // nullifiers and 240 more a third.
        host.tick(120);
        assertEquals(0, all(NullifierEntity.class).size(), "no reinforcements without a target");
        boss.method_5980(player);
        host.tick(240);
        List<NullifierEntity> minions = all(NullifierEntity.class);
        assertEquals(2, minions.size());
        for (NullifierEntity minion : minions) {
            // Each minion carries an owner tag built from the boss's UUID, as well as the
            // protection tag.
            assertTrue(minion.method_5752().containsAll(List.of("rift_reinforcement", "rift_owner_" + boss.method_5667(), ZeroNetworkPopulationControl.PROTECTED_TAG)));
            assertEquals(64, minion.method_23318());
            assertSame(player, minion.method_5968());
        }
        host.tick(240);
        assertEquals(3, all(NullifierEntity.class).size(), "at most three alive");

        // A pulse passes a player who turned creative, and hits a survival one with wither.
        float health = player.method_6032();
        boss.firePulse();
        // The game mode changes after this pulse is fired but before its 8 ticks have run.
        player.standInSetGameMode(class_1934.field_9220);
        host.tick(8);
        assertEquals(health, player.method_6032());
        player.standInSetGameMode(class_1934.field_9215);
        boss.firePulse();
        host.tick(8);
        // The second pulse costs 8 health and adds the effect at amplifier 1.
        assertEquals(health - 8, player.method_6032());
        assertEquals(1, player.method_6112(class_1294.field_5920).method_5578());
    }

    @Test
    void singularityHeartGroundsStasesSummonsAndHurtsBelowHalfHealth() {
        SingularityHeartEntity heart = summon(ModContent.SINGULARITY_SIGIL, SingularityHeartEntity.class);
        heart.method_5980(player);
        host.tick(199);
        assertEquals(20, player.method_6032(), "no phase-two damage above half health");
        fly();
        // The 200th tick grounds the flying player for 100 ticks, adds one nullifier and adds a
        // sentinel tagged as reinforcement.
        host.tick(1);
        assertFalse(player.method_31549().field_7479);
        assertEquals(100, player.method_6112(ModContent.GROUNDED).method_5584());
        assertEquals(1, all(NullifierEntity.class).size());
        assertTrue(all(RiftSentinelEntity.class).get(0).method_5752().contains("rift_reinforcement"));

        // An upward velocity is set so the stasis at age 300 can be seen to zero it.
        player.method_18799(new class_243(0, 1, 0));
        host.tick(100);
        assertTrue(player.method_6059(ModContent.STASIS));
        assertEquals(class_243.field_1353, player.method_18798());

        // 799 is taken as below half the heart's maximum, the state the first 200 ticks lacked.
        heart.method_6033(799);
        host.tick(20);
        // Age is 300 + 20 = 320, and 20 - 6 = 14.
        assertEquals(14, player.method_6032(), "6 damage at age 320");
    }
}
