package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.entity.ResonantArrowEntity;
import ru.jalneren.quantumrift.item.ModularGear;
import ru.jalneren.quantumrift.item.TranscendentSwordItem;
import ru.jalneren.quantumrift.screen.MiningFilterScreenHandler;
import ru.jalneren.quantumrift.shield.ShieldState;
import ru.jalneren.quantumrift.world.ModDimensions;

import team.reborn.energy.api.base.SimpleEnergyItem;

/** Weapons, tools, shield, flight and items, each used by a player on a freshly started host. */
class GearTest {
    /**
     * An entity type built locally from the class constructor and a 0.6 by 1.95 size, and shared
     * by every test; zombie creates all mobs from it.
     */
    private static final class_1299<class_1642> ZOMBIE = new class_1299<>(class_1642::new, class_1311.field_6302, class_4048.method_18385(0.6F, 1.95F));
    private StandInHost host;
    private class_3218 world;
    /**
     * Holds the receiver that listen found on each channel before wrapping it, or null when there
     * was none; restoreReceivers reads null as a sign to remove the channel rather than put a
     * receiver back.
     */
    private final java.util.Map<class_2960, ClientPlayNetworking.PlayChannelHandler> replaced = new java.util.HashMap<>();

    @BeforeEach
    void start() {
        host = StandInHost.start();
        world = host.server.method_30002();
    }

    /** Logs a player in (the client mod answers the version check); the first one is the in-process client's player. */
    private class_3222 join(String name, double x, double z) {
        class_3222 player = host.join(name);
        assertNotNull(player, name);
        player.method_5808(x, 64, z, 0, 0);
        return player;
    }

    /** What the client receives on a channel; the client mod's own receiver still runs, and is put back alone after the test. */
    private List<class_2540> listen(String channel) {
        List<class_2540> got = new ArrayList<>();
        class_2960 id = QuantumRiftMod.id(channel);
        // The receiver present before wrapping is kept so the wrapper can forward to it and the
        // test's end can reinstall it.
        ClientPlayNetworking.PlayChannelHandler old = Loopback.CLIENT_PLAY.get(id);
        replaced.put(id, old);
        Loopback.CLIENT_PLAY.put(id, (client, handler, buf, sender) -> {
            // The buffer is copied before the mod's receiver reads it, so a test that reads the
            // recorded copy later still starts at its first byte.
            got.add(PacketByteBufs.copy(buf));
            if (old != null) old.receive(client, handler, buf, sender);
        });
        return got;
    }

    @AfterEach
    void restoreReceivers() {
        replaced.forEach((id, old) -> {
            if (old == null) Loopback.CLIENT_PLAY.remove(id); else Loopback.CLIENT_PLAY.put(id, old);
        });
    }

    /**
     * Builds a one-item stack and sets its charge through the item's SimpleEnergyItem side; the
     * cast throws ClassCastException for items without that side.
     */
    private static class_1799 charged(class_1792 item, long energy) {
        class_1799 stack = new class_1799(item);
        ((SimpleEnergyItem) item).setStoredEnergy(stack, energy);
        return stack;
    }

    private static long energy(class_1799 stack) {
        return ((SimpleEnergyItem) stack.method_7909()).getStoredEnergy(stack);
    }

    private class_1642 zombie(double x, double y, double z) {
        // The mob is positioned before it is added to the world, so it appears at the requested
        // point.
        class_1642 zombie = ZOMBIE.method_5883(world);
        zombie.method_5808(x, y, z, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    private static void hold(class_3222 player, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
    }

    /** A full resonant set, each piece charged. */
    private static void wearResonant(class_3222 player) {
        // Each piece gets 1,000,000; the shield test sums all four pieces to measure what a
        // recharge costs.
        player.method_5673(class_1304.field_6169, charged(ModContent.QUANTUM_RESONANT_HELMET, 1_000_000));
        player.method_5673(class_1304.field_6174, charged(ModContent.QUANTUM_RESONANT_CHESTPLATE, 1_000_000));
        player.method_5673(class_1304.field_6172, charged(ModContent.QUANTUM_RESONANT_LEGGINGS, 1_000_000));
        player.method_5673(class_1304.field_6166, charged(ModContent.QUANTUM_RESONANT_BOOTS, 1_000_000));
    }

    private class_1269 use(class_3222 player, boolean sneaking) {
        // Sneaking is set only around the use call and cleared afterward, so the next use or
        // attack starts from a standing player.
        player.method_5660(sneaking);
        class_1269 result = host.useItem(player, class_1268.field_5808);
        player.method_5660(false);
        return result;
    }

    private static String lastMessage(class_3222 player) {
        List<class_1657.Message> messages = player.standInSentMessages();
        // Reads the newest recorded message; with no messages recorded, get(-1) throws and the
        // test fails.
        return messages.get(messages.size() - 1).text().getString();
    }

    private List<ResonantArrowEntity> arrows() {
        // Finds arrows in a box 2,000 blocks wide and 500 tall around the origin, which encloses
        // every shot these tests fire.
        return world.method_8390(ResonantArrowEntity.class, new class_238(-1000, -100, -1000, 1000, 400, 1000), arrow -> true);
    }

    private ShieldState.Entry shield(class_3222 player) {
        return ShieldState.get(world).entry(player.method_5667());
    }

    @Test
    void resonantSwordPaysPerHitAndRefusesTheAttackBelowItsCost() {
        class_3222 player = join("Swordsman", 0.5, 0.5);
        class_1799 sword = charged(ModContent.RESONANT_SWORD, 30_000);
        hold(player, sword);
        class_1642 target = zombie(0.5, 64, 2.5);

        // One hit costs 25,000 (30,000 before, 5,000 after). The second attack is refused because
        // 5,000 is below that cost, so neither the zombie's health nor the charge changes.
        assertTrue(host.attack(player, target).isAccepted());
        assertEquals(5_000, energy(sword));
        float health = target.method_6032();
        assertTrue(health < target.method_6063());

        assertEquals(class_1269.field_5814, host.attack(player, target));
        assertEquals(health, target.method_6032());
        assertEquals(5_000, energy(sword));
    }

    @Test
    void transcendentSwordTogglesPvpOnSneakUseAndFiresFivePulsesAtHostilesInRange() {
        class_3222 player = join("Pulser", 0.5, 0.5);
        class_1799 sword = charged(ModContent.TRANSCENDENT_SWORD, 200_000);
        hold(player, sword);
        // The near zombie, 10 blocks away, gets 200 maximum and current health so five pulses
        // cannot kill it; the far one, 20 blocks away, is expected to stay out of pulse range.
        class_1642 near = zombie(0.5, 64, 10.5);
        near.method_5996(class_5134.field_23716).method_6192(200);
        near.method_6033(200);
        class_1642 far = zombie(0.5, 64, 20.5);

        // Two sneaking uses switch PvP on and back off; neither use spends energy, as the later
        // 75,000 check shows.
        use(player, true);
        assertTrue(TranscendentSwordItem.pvp(sword));
        assertTrue(lastMessage(player).contains("PvP"));
        use(player, true);
        assertFalse(TranscendentSwordItem.pvp(sword));

        // A plain use costs 125,000 (200,000 down to 75,000) and starts the item cooldown.
        assertEquals(class_1269.field_5812, use(player, false));
        assertEquals(75_000, energy(sword));
        assertTrue(player.method_7357().method_7904(ModContent.TRANSCENDENT_SWORD));
        // No pulse lands in the first 19 ticks; all five have landed by tick 119.
        host.tick(19);
        assertEquals(200, near.method_6032());
        host.tick(100);
        assertEquals(200 - 5 * TranscendentSwordItem.PULSE_DAMAGE, near.method_6032());
        assertEquals(far.method_6063(), far.method_6032());

        // Still cooling down: nothing is charged and no pulse follows.
        assertEquals(class_1269.field_5811, use(player, false));
        host.tick(40);
        assertEquals(75_000, energy(sword));
        // 150 must also equal 200 minus five pulses, which ties PULSE_DAMAGE to 10 in this test.
        assertEquals(150, near.method_6032());
    }

    /** A 3×3 voidstone wall (pickaxe-mineable) in the plane z = 103, facing the player at (100.5, 64, 100.5) who looks toward +Z. */
    private void wall() {
        for (int x = 99; x <= 101; x++)
            for (int y = 64; y <= 66; y++) world.method_8652(new class_2338(x, y, 103), ModContent.VOIDSTONE.method_9564(), 3);
        // One extra block right behind the centre, at z 104, shows whether mining reaches past the
        // face plane.
        world.method_8652(new class_2338(100, 65, 104), ModContent.VOIDSTONE.method_9564(), 3);
    }

    private int wallLeft() {
        int left = 0;
        for (int x = 99; x <= 101; x++)
            for (int y = 64; y <= 66; y++) if (!world.method_8320(new class_2338(x, y, 103)).method_26215()) left++;
        return left;
    }

    @Test
    void multitoolCyclesItsModeOnUseAndBreaksTheFacePlanePayingPerBlock() {
        class_3222 player = join("Miner", 100.5, 100.5);
        class_1799 tool = charged(ModContent.RESONANT_MULTITOOL, 100_000);
        hold(player, tool);
        // The first use reports a 1 by 1 mode and the second a 3 by 3 mode, so the tool is left in
        // 3 by 3 for the break.
        use(player, false);
        assertTrue(lastMessage(player).contains("[1, 1]"), lastMessage(player));
        use(player, false);
        assertTrue(lastMessage(player).contains("[3, 3]"), lastMessage(player));

        wall();
        // Breaking the centre clears all nine wall blocks but not the block behind them, at 2,000
        // per block: 100,000 minus 18,000 leaves 82,000.
        assertTrue(host.breakBlock(player, new class_2338(100, 65, 103)));
        assertEquals(0, wallLeft());
        assertFalse(world.method_8320(new class_2338(100, 65, 104)).method_26215());
        assertEquals(100_000 - 9 * 2_000, energy(tool));
    }

    @Test
    void areaModuleAddsSixAndTheTranscendentToolAlsoNine() {
        class_3222 player = join("Cycler", 0.5, 0.5);
        class_1799 module = new class_1799(ModContent.RESONANT_MULTITOOL);
        ModularGear.install(module, "area_mining");
        class_1799 transcendent = new class_1799(ModContent.TRANSCENDENT_MULTITOOL);
        List<Integer> sizes = new ArrayList<>();
        for (class_1799 tool : List.of(module, transcendent)) {
            hold(player, tool);
            for (int i = 0; i < 4; i++) {
                use(player, false);
                // replaceAll keeps only the first run of digits, so a message such as "[6, 6]"
                // yields 6.
                sizes.add(Integer.valueOf(lastMessage(player).replaceAll("\\D*(\\d+).*", "$1")));
            }
        }
        // The recorded sizes show the module tool stepping through 6, 1, 3, 6 and the transcendent
        // tool through 6, 9, 1, 3, each wrapping back to 1 after its largest size.
        assertEquals(List.of(6, 1, 3, 6, 6, 9, 1, 3), sizes);
    }

    @Test
    void multitoolRefusesBelowItsCostsAndTheAreaStopsWhenEnergyRunsOut() {
        class_3222 player = join("Poor", 100.5, 100.5);
        // 10,000 pays for exactly five block breaks at 2,000 each.
        class_1799 tool = charged(ModContent.RESONANT_MULTITOOL, 5 * 2_000);
        hold(player, tool);
        wall();
        assertEquals(class_1269.field_5814, host.attack(player, zombie(100.5, 64, 101.5)));
        // The area break stops when the energy runs out: five of the nine blocks go, four stay,
        // and the charge reaches 0. The next break is then refused and leaves the wall unchanged.
        assertTrue(host.breakBlock(player, new class_2338(100, 65, 103)));
        assertEquals(4, wallLeft());
        assertEquals(0, energy(tool));
        assertFalse(host.breakBlock(player, new class_2338(99, 64, 103)));
        assertEquals(4, wallLeft());
    }

    @Test
    void sneakUseOpensTheMiningFilterAndAClickedInventoryItemFillsAGhostSlot() {
        class_3222 player = join("Filterer", 0.5, 0.5);
        class_1799 tool = charged(ModContent.RESONANT_MULTITOOL, 100_000);
        hold(player, tool);
        // Five shards in inventory slot 9 are the stack the filter click picks up.
        player.method_31548().method_5447(9, new class_1799(ModContent.RESONITE_SHARD, 5));
        use(player, true);
        MiningFilterScreenHandler filter = (MiningFilterScreenHandler) player.field_7512;
        assertNotNull(filter);
        assertNotNull(host.clientScreen(player));

        // Clicking handler slot 25 with button 0 is expected to put a one-item copy of the shard
        // in filter slot 0 and add its id to the tool's NBT list of string tags (type 8). The
        // inventory still holds all five shards.
        filter.method_7593(25, 0, class_1713.field_7790, player);
        assertSame(ModContent.RESONITE_SHARD, filter.getSlot(0).method_7677().method_7909());
        assertEquals(1, filter.getSlot(0).method_7677().method_7947());
        assertEquals("ozzz_quantum_rift:resonite_shard", tool.method_7969().method_10554("QuantumRiftMiningBlacklist", 8).method_10608(0));
        assertEquals(5, player.method_31548().method_5438(9).method_7947());
    }

    @Test
    void resonantBowAutoFiresResonantArrowsForEnergyAndTogglesPvpOnSneakUse() {
        class_3222 player = join("Archer", 0.5, 0.5);
        // Two bows picked up keep a slot each (one energy item per stack).
        player.method_31548().method_7394(charged(ModContent.RESONANT_BOW, 100_000));
        player.method_31548().method_7394(charged(ModContent.RESONANT_BOW, 100_000));
        assertEquals(1, player.method_31548().method_5438(0).method_7947());
        assertEquals(1, player.method_31548().method_5438(1).method_7947());
        // The main hand reads inventory slot 0, the first bow inserted.
        class_1799 bow = player.method_6047();

        // A sneaking use switches the bow to PvP, stores that as a boolean in its NBT, and fires
        // nothing.
        use(player, true);
        assertEquals("Режим лука: PvP", lastMessage(player));
        assertTrue(bow.method_7969().method_10577("QuantumRiftBowPvp"));
        assertTrue(arrows().isEmpty());

        // Each arrow costs 40,000. The charge falls from 100,000 to 60,000 at the first auto-fire
        // on tick 13 and to 20,000 at the second; use then stops, and a new use is refused because
        // 20,000 is below the cost.
        assertEquals(class_1269.field_21466, use(player, false));
        host.tick(13);
        assertEquals(1, arrows().size());
        assertEquals(60_000, energy(bow));
        assertTrue(player.method_6115());
        host.tick(13);
        assertEquals(2, arrows().size());
        assertEquals(20_000, energy(bow));
        assertFalse(player.method_6115());
        assertEquals(class_1269.field_5814, use(player, false));
    }

    @Test
    void aManualReleaseAfterAnAutoFireShootsAgain() {
        class_3222 player = join("Releaser", 0.5, 0.5);
        class_1799 bow = charged(ModContent.RESONANT_BOW, 200_000);
        hold(player, bow);
        use(player, false);
        host.tick(13);
        assertEquals(1, arrows().size());
        // The auto-fire's own release fired nothing more, so this partial draw's release shoots.
        host.tick(8);
        host.stopUsing(player);
        assertEquals(2, arrows().size());
        // Two arrows at 40,000 each: 200,000 minus 80,000 leaves 120,000.
        assertEquals(120_000, energy(bow));
    }

    @Test
    void anExplosiveArrowDamagesMobsAroundTheHitOnce() {
        class_3222 player = join("Bomber", 0.5, 0.5);
        class_1799 bow = charged(ModContent.RESONANT_BOW, 1_000_000);
        ModularGear.install(bow, "explosive_shot");
        hold(player, bow);
        // The target stands 6 blocks ahead, the second zombie 3 blocks to its side, and the third
        // 12 blocks off to the side.
        class_1642 hit = zombie(0.5, 64, 6.5);
        class_1642 beside = zombie(3.5, 64, 6.5);
        class_1642 away = zombie(12.5, 64, 6.5);

        use(player, false);
        host.tick(13);
        host.stopUsing(player);
        // With the explosive module installed, one arrow costs 120,000.
        assertEquals(1_000_000 - 120_000, energy(bow));
        host.tick(20);
        assertTrue(hit.standInDead());
        float splash = beside.method_6063() - beside.method_6032();
        assertTrue(splash > 0);
        assertEquals(away.method_6063(), away.method_6032());
        // Forty more ticks leave the side zombie's damage unchanged, which shows the splash hit it
        // only once.
        host.tick(40);
        assertEquals(beside.method_6063() - splash, beside.method_6032());
    }

    @Test
    void aFullResonantSetAbsorbsHitsAndRechargesFromArmorEnergyAfterTheDelay() {
        // Listening starts before join so the earliest shield_sync packets are recorded too.
        List<class_2540> synced = listen("shield_sync");
        class_3222 player = join("Shielded", 0.5, 0.5);
        wearResonant(player);
        // 250 ticks charge the shield up to 100 from the armor's energy.
        host.tick(250);
        assertEquals(100, shield(player).shield());

        // A 10-point hit is taken entirely by the shield: health stays full and the shield drops
        // to 90.
        player.method_5643(world.method_48963().method_48812(zombie(0.5, 64, 1.5)), 10);
        assertEquals(player.method_6063(), player.method_6032());
        assertEquals(90, shield(player).shield());

        long stored = 0;
        for (class_1799 piece : player.method_5661()) stored += energy(piece);
        // No point comes back during the 99 ticks after the hit. On the 100th tick one point
        // returns, and the four pieces together lose 80 energy for it.
        host.tick(99);
        assertEquals(90, shield(player).shield());
        host.tick(1);
        assertEquals(91, shield(player).shield());
        long after = 0;
        for (class_1799 piece : player.method_5661()) after += energy(piece);
        assertEquals(stored - 80, after);

        class_2540 last = synced.get(synced.size() - 1);
        // The sync payload carries the current shield and then its maximum, as two floats.
        assertEquals(91, last.readFloat());
        assertEquals(100, last.readFloat());

        // Inside the invulnerability window a dealt hit opens, the game decides the next hit and
        // no shield is spent.
        long lastHit = shield(player).lastHit();
        // The extra tick's recharge alone accounts for 92; the blocked hit spends nothing and
        // leaves lastHit as it was, so the recharge delay does not restart.
        host.tick(1);
        player.field_6008 = 20;
        player.method_5643(world.method_48963().method_48812(zombie(0.5, 64, 1.5)), 4);
        assertEquals(92, shield(player).shield());
        assertEquals(lastHit, shield(player).lastHit());
    }

    @Test
    void networkSaladGivesItsEffectAndATwentyPointTemporaryShield() {
        class_3222 player = join("Eater", 0.5, 0.5);
        hold(player, new class_1799(ModContent.NETWORK_SALAD));
        use(player, false);
        // Forty ticks let the eating finish.
        host.tick(40);
        assertTrue(player.method_6059(ModContent.SALAD_SHIELD));
        assertEquals(20, shield(player).temporary());
        assertSame(class_1802.field_8428, player.method_6047().method_7909());

        // A 5-point hit comes off the temporary shield (20 to 15) and leaves health full.
        player.method_5643(world.method_48963().method_48812(zombie(0.5, 64, 1.5)), 5);
        assertEquals(player.method_6063(), player.method_6032());
        assertEquals(15, shield(player).temporary());
    }

    @Test
    void theChestplateSetsFlySpeedAndTheFlightModuleBurstsFiveTimesFaster() {
        // Both listeners are installed before join, so no packet on either channel is missed.
        List<class_2540> status = listen("flight_burst_status");
        List<class_2540> jets = listen("flight_jets");
        class_3222 player = join("Flyer", 0.5, 0.5);
        // Two ability flags are set true before the armor goes on.
        player.method_31549().field_7478 = player.method_31549().field_7479 = true;
        wearResonant(player);
        host.tick(1);
        // The chestplate alone sets fly speed to 0.10; after the flight module is installed in
        // place, the next tick reads 0.20.
        assertEquals(0.10F, player.method_31549().method_7252());
        ModularGear.install(player.method_6118(class_1304.field_6174), "flight");
        host.tick(1);
        assertEquals(0.20F, player.method_31549().method_7252());

        // A burst request sent from the client raises the speed fivefold, to 1.0, on the next
        // tick.
        ClientPlayNetworking.send(QuantumRiftMod.id("flight_burst"), PacketByteBufs.empty());
        host.tick(1);
        assertEquals(1.0F, player.method_31549().method_7252(), 1e-6);
        host.tick(10);
        class_2540 active = status.get(status.size() - 1);
        // Status byte 2 is the value this test expects while the burst runs.
        assertEquals(2, active.readByte());
        assertFalse(jets.isEmpty());
        // The first value read from the first jets packet must match the player's id.
        assertEquals(player.method_5628(), jets.get(0).method_10816());

        // After 100 more ticks the burst has ended and the speed is back at 0.20. A second request
        // sent at once changes nothing, and the status reports byte 3.
        host.tick(100);
        assertEquals(0.20F, player.method_31549().method_7252(), 1e-6);
        ClientPlayNetworking.send(QuantumRiftMod.id("flight_burst"), PacketByteBufs.empty());
        host.tick(1);
        assertEquals(0.20F, player.method_31549().method_7252(), 1e-6);
        class_2540 cooling = status.get(status.size() - 1);
        assertEquals(3, cooling.readByte());

        // Taking the chestplate off returns fly speed to 0.05.
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick(1);
        assertEquals(0.05F, player.method_31549().method_7252());
    }

    @Test
    void theSpeedModuleOnLeggingsOrBootsGivesSpeedTwo() {
        for (class_1304 slot : new class_1304[]{class_1304.field_6172, class_1304.field_6166}) {
            // Each slot gets its own player, named by the slot's ordinal, so the two checks never
            // share worn gear.
            class_3222 player = join("Runner" + slot.ordinal(), 0.5, 0.5);
            class_1799 piece = new class_1799(slot == class_1304.field_6172 ? ModContent.QUANTUM_RESONANT_LEGGINGS : ModContent.QUANTUM_RESONANT_BOOTS);
            assertTrue(ModularGear.supports(piece, "speed"));
            ModularGear.install(piece, "speed");
            player.method_5673(slot, piece);
            host.tick(1);
            // Amplifier 1 is the second level, because effect amplifiers count from zero.
            assertEquals(1, player.method_6112(class_1294.field_5904).method_5578(), slot.toString());
        }
    }

    @Test
    void theGuideItemSendsOpenGuideToTheClient() {
        class_3222 player = join("Reader", 0.5, 0.5);
        hold(player, new class_1799(ModContent.QUANTUM_RIFT_GUIDE));
        use(player, false);
        // host.sent logs each packet with its direction and channel and whether it was delivered.
        assertTrue(host.sent.stream().anyMatch(s -> s.direction().equals("S2C") && s.channel().equals(QuantumRiftMod.id("open_guide")) && s.delivered()));
        host.tick(1);
        // One tick later, the in-process client shows the guide screen.
        assertTrue(Loopback.client.field_1755 instanceof ru.jalneren.quantumrift.client.QuantumGuideScreen);
    }

    @Test
    void bossSigilsSummonTheirBossInTheZeroNetworkOnly() {
        class_3218 zero = host.server.method_3847(ModDimensions.ZERO_NETWORK);
        assertNotNull(zero, "the zero_network dimension");
        class_3222 player = join("Summoner", 0.5, 0.5);
        hold(player, new class_1799(ModContent.ARCHITECT_SIGIL));
        // Outside the zero network the sigil is refused and stays in hand.
        assertEquals(class_1269.field_5814, use(player, false));
        assertFalse(player.method_6047().method_7960());

        // Moves the player into the zero network at y 80.
        player.method_14251(zero, 0.5, 80, 0.5, 90, 0);
        // There the use succeeds and consumes the sigil. Exactly one boss appears in the search
        // box, 3 blocks above the player and 12 blocks further along z: 83 from 80, and 12.5 from
        // 0.5.
        assertEquals(class_1269.field_21466, use(player, false));
        assertTrue(player.method_6047().method_7960());
        List<class_1297> bosses = zero.method_8390(class_1297.class, new class_238(-10, 70, 0, 10, 90, 20), e -> e.method_5864() == ModContent.RIFT_ARCHITECT);
        assertEquals(1, bosses.size());
        assertEquals(83, bosses.get(0).method_23318());
        assertEquals(12.5, bosses.get(0).method_23321());
    }
}
