/*
 * Exercises the mod's digital portals, network portals and gear recovery with players on a server
 * started before each test. Players place, use and break blocks through the host instead of having
 * blocks set directly, so ownership and messages follow from those actions, and charge feeds
 * energy through the sided energy lookup. The checks read block states, block entities, the
 * persistent portal directory and recovery state, packets the host recorded, and each player's
 * last chat message and advancement progress. frame, node and fieldCells share one geometry: a
 * rectangular ring with the controller at its bottom centre.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.block.DigitalPortalControllerBlock;
import ru.jalneren.quantumrift.block.DigitalPortalControllerBlockEntity;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.portal.NetworkPortalNetworking;
import ru.jalneren.quantumrift.portal.NetworkPortalState;
import ru.jalneren.quantumrift.portal.PortalStructure;
import ru.jalneren.quantumrift.recovery.RecoveryState;
import ru.jalneren.quantumrift.screen.NetworkPortalScreenHandler;
import ru.jalneren.quantumrift.world.ModDimensions;

import team.reborn.energy.api.EnergyStorage;

class PortalsTest {
    private StandInHost host;
    private class_3218 overworld, zero;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        overworld = host.server.method_30002();
        zero = host.server.method_3847(ModDimensions.ZERO_NETWORK);
    }

    private void hold(class_3222 player, class_1935 item) {
        // A null item clears the hand with the empty stack.
        player.method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item));
    }

    private void place(class_3222 player, class_1935 item, class_2338 pos) {
        hold(player, item);
        host.placeBlock(player, class_1268.field_5808, pos, class_2350.field_11036);
    }

    private void use(class_3222 player, class_2338 pos) {
        host.useBlock(player, class_1268.field_5808, pos, class_2350.field_11043);
    }

    /** A ring frame in the plane running east from the controller at o (the player faces south, so it faces north). */
    private void frame(class_3222 player, class_2338 o, int half, int top, class_2248 controller, int stabilizerA, int stabilizerB) {
        // For half 3 and top 8 the loop visits 9 rows of 7 and skips the 7 by 5 interior, leaving
        // 28 frame blocks; the bottom centre gets the controller, and the side columns at
        // stabilizerA and stabilizerB get stabilizers: four blocks when the rows differ, two when
        // they are the same.
        for (int y = 0; y <= top; y++) for (int u = -half; u <= half; u++) {
            if (y > 0 && y < top && Math.abs(u) < half) continue;
            boolean stabilizer = Math.abs(u) == half && (y == stabilizerA || y == stabilizerB);
            place(player, y == 0 && u == 0 ? controller : stabilizer ? ModContent.RESONANCE_STABILIZER : ModContent.QUANTUM_FRAME, o.method_10069(u, y, 0));
        }
    }

    private DigitalPortalControllerBlockEntity bigPortal(class_3222 player, class_2338 o) {
        frame(player, o, 3, 8, ModContent.DIGITAL_PORTAL_CONTROLLER, 2, 6);
        return (DigitalPortalControllerBlockEntity) overworld.method_8321(o);
    }

    /** Energy in from below, as a cable would, 1 000 000 a transfer. */
    private void charge(class_2338 pos, long amount) {
        EnergyStorage storage = EnergyStorage.SIDED.find(overworld, pos, class_2350.field_11033);
        // 1 001 000 takes two transactions, 1 000 000 and then 1 000, each committed before the
        // next.
        for (long left = amount; left > 0; ) try (Transaction tx = Transaction.openOuter()) {
            left -= storage.insert(Math.min(left, 1_000_000), tx);
            tx.commit();
        }
    }

    private static class_2561 lastMessage(class_3222 player) {
        List<class_2561> messages = player.standInMessages();
        // null when the player has received no message yet.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static boolean advanced(class_3222 player, String id) {
        var progress = player.method_14236().standInProgress().get(QuantumRiftMod.id(id));
        // No progress entry means the advancement is not yet earned.
        return progress != null && progress.method_740();
    }

    private int fieldCells(class_3218 world, class_2338 o, int half, int top, class_2248 field) {
        int n = 0;
        // Counts the interior only: rows 1 to top-1 and columns 1-half to half-1, so 7 x 5 = 35
        // for the big frame and 3 x 3 = 9 for a network node.
        for (int y = 1; y < top; y++) for (int u = 1 - half; u < half; u++) if (world.method_8320(o.method_10069(u, y, 0)).method_27852(field)) n++;
        return n;
    }

    private static void stand(class_3222 player, class_2338 pos) {
        // Centres the player on the block's two horizontal coordinates, at the block's own height.
        player.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
    }

    @Test
    void bigPortalOpensWithMatrixAndEnergyAndClosesWhenItsFrameBreaks() {
        class_3222 owner = host.join("Builder"), other = host.join("Other");
        class_2338 o = new class_2338(100, 64, 0);
        DigitalPortalControllerBlockEntity controller = bigPortal(owner, o);
        assertEquals(class_2350.field_11043, overworld.method_8320(o).method_11654(DigitalPortalControllerBlock.FACING));

        hold(owner, ModContent.RIFT_COORDINATE_MATRIX);
        use(owner, o);
        // The controller holds nothing yet, and the message quotes the 1 000 000 opening cost.
        assertEquals(class_2561.method_43469("message.ozzz_quantum_rift.portal_no_energy", 1_000_000L), lastMessage(owner));
        // 1 000 000 to open plus 1 000 that stays behind, as the check after activation shows.
        charge(o, 1_001_000);
        hold(other, ModContent.RIFT_COORDINATE_MATRIX);
        use(other, o);
        // Other did not place the frame, so it is refused even with the matrix and enough energy.
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.portal_not_owner"), lastMessage(other));
        // (3, 2) is a stabilizer slot; without it the frame is invalid and no energy is taken.
        host.breakBlock(owner, o.method_10069(3, 2, 0));
        use(owner, o);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.portal_invalid"), lastMessage(owner));
        assertEquals(1_001_000, controller.energyStorage().getAmount());

        place(owner, ModContent.RESONANCE_STABILIZER, o.method_10069(3, 2, 0));
        hold(owner, ModContent.RIFT_COORDINATE_MATRIX);
        use(owner, o);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.portal_activated"), lastMessage(owner));
        assertTrue(advanced(owner, "portal_active"));
        assertEquals(35, fieldCells(overworld, o, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));
        assertTrue(overworld.method_8320(o).method_11654(DigitalPortalControllerBlock.ACTIVE));
        // 1 001 000 - 1 000 000 = 1 000.
        assertEquals(1_000, controller.energyStorage().getAmount());

        // The return portal stands in the zero network, paired back, and pays no upkeep.
        assertEquals(ModDimensions.ZERO_NETWORK.method_29177(), controller.getPairedWorld());
        class_2338 back = controller.getPairedPos();
        var anchor = assertInstanceOf(DigitalPortalControllerBlockEntity.class, zero.method_8321(back));
        assertTrue(anchor.isReturnAnchor());
        assertEquals(overworld.method_27983().method_29177(), anchor.getPairedWorld());
        assertEquals(o, anchor.getPairedPos());
        // The return frame has the same 35-cell field as the source.
        assertEquals(35, fieldCells(zero, back, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));

        host.tick(5);
        // 1 000 - 500 over 5 ticks is 100 a tick for the overworld side.
        assertEquals(500, controller.energyStorage().getAmount());
        assertTrue(zero.method_8320(back).method_11654(DigitalPortalControllerBlock.ACTIVE));

        // (-2, 8) is a top-row frame block; one tick later the portal is shut and its field is
        // gone.
        host.breakBlock(owner, o.method_10069(-2, 8, 0));
        host.tick(1);
        assertFalse(overworld.method_8320(o).method_11654(DigitalPortalControllerBlock.ACTIVE));
        assertEquals(0, fieldCells(overworld, o, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));
        // No upkeep is taken once the portal is closed: still 500.
        assertEquals(500, controller.energyStorage().getAmount());

        // A second portal eight blocks east gets its return portal clear of the first one's frame.
        class_2338 east = o.method_10069(8, 0, 0);
        DigitalPortalControllerBlockEntity second = bigPortal(owner, east);
        charge(east, 1_000_000);
        hold(owner, ModContent.RIFT_COORDINATE_MATRIX);
        use(owner, east);
        assertTrue(PortalStructure.isValid(anchor));
        // Both return frames must still be valid, so the second was built without cutting into the
        // first.
        assertTrue(PortalStructure.isValid((DigitalPortalControllerBlockEntity) zero.method_8321(second.getPairedPos())));
    }

    @Test
    void upkeepClosesAnEmptyPortalAndBreakingTheControllerLeavesNoControllerBehind() {
        class_3222 owner = host.join("Builder");
        class_2338 o = new class_2338(100, 64, 0);
        bigPortal(owner, o);
        charge(o, 1_000_250);
        hold(owner, ModContent.RIFT_COORDINATE_MATRIX);
        use(owner, o);
        // After the 1 000 000 opening cost, 250 remains: 150 after one tick, 50 after two, and the
        // third tick's 100 cannot be paid, so the portal closes.
        host.tick(2);
        assertTrue(overworld.method_8320(o).method_11654(DigitalPortalControllerBlock.ACTIVE));
        host.tick(1);
        assertFalse(overworld.method_8320(o).method_11654(DigitalPortalControllerBlock.ACTIVE));
        assertEquals(0, fieldCells(overworld, o, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));

        // Reopened, then the controller itself is broken: the field goes and the controller stays gone.
        charge(o, 1_000_000);
        use(owner, o);
        assertEquals(35, fieldCells(overworld, o, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));
        hold(owner, null);
        assertTrue(host.breakBlock(owner, o));
        assertTrue(overworld.method_8320(o).method_26215());
        assertNull(overworld.method_8321(o));
        assertEquals(0, fieldCells(overworld, o, 3, 8, ModContent.DIGITAL_PORTAL_FIELD));
    }

    @Test
    void fourSecondsInTheFieldGoToTheZeroNetworkAndBack() {
        class_3222 traveller = host.join("Traveller");
        class_2338 o = new class_2338(200, 64, 0);
        DigitalPortalControllerBlockEntity controller = bigPortal(traveller, o);
        // Ground in front of the portal, where the way back lands.
        place(traveller, ModContent.QUANTUM_FRAME, o.method_10069(0, -1, -4));
        // Twice the opening cost leaves 1 000 000, far above the 260 ticks x 100 = 26 000 upkeep
        // this test runs.
        charge(o, 2_000_000);
        hold(traveller, ModContent.RIFT_COORDINATE_MATRIX);
        use(traveller, o);
        class_2338 back = controller.getPairedPos();
        // Both controllers come back from a save with their energy, pair and return-anchor flag.
        host.saveAndReload();

        stand(traveller, o.method_10084());
        // 80 ticks at 20 a second are the four seconds; after the 79th the traveller has not
        // moved.
        host.tick(79);
        assertSame(overworld, traveller.method_37908());
        host.tick(1);
        assertSame(zero, traveller.method_37908());
        // 79 rising values, then the reset to 0 on arrival.
        assertEquals(80, host.sent.stream().filter(p -> p.channel().equals(QuantumRiftMod.id("portal_progress")) && p.player().equals("Traveller")).count());
        // Four blocks in front of the return portal, which faces north.
        assertEquals(back.method_10079(class_2350.field_11043, 4), traveller.method_24515());

        stand(traveller, back.method_10084());
        // Within 180 ticks in the return field the traveller is back, landing on the frame block
        // placed in front at the start.
        host.tick(180);
        assertSame(overworld, traveller.method_37908());
        assertEquals(o.method_10079(class_2350.field_11043, 4), traveller.method_24515());
    }

    private NetworkPortalBlockEntity node(class_3222 owner, class_2338 o, boolean floor) {
        // Half 2 and top 4 give a 5 by 5 ring, with both stabilizers on row 2, one on each side.
        frame(owner, o, 2, 4, ModContent.NETWORK_PORTAL_CONTROLLER, 2, 2);
        // A floor in front and behind, for the arrival.
        for (int z = -3; z <= 3; z++) for (int u = -1; u <= 1; u++) if (floor && z != 0) place(owner, ModContent.QUANTUM_FRAME, o.method_10069(u, -1, z));
        return (NetworkPortalBlockEntity) overworld.method_8321(o);
    }

    /** What the portal screen sends for a button: its sync id, the action and a value. */
    private void action(class_3222 player, String action, String value) {
        // The sync id comes from the screen open on the host's client side, so open must run
        // first.
        int sync = host.clientScreen(player).field_7763;
        ClientPlayNetworking.send(NetworkPortalNetworking.ACTION, PacketByteBufs.create().method_10804(sync).method_10788(action, 16).method_10788(value, 64));
        // One tick lets the server handle the packet before the caller checks.
        host.tick(1);
    }

    private void open(class_3222 player, class_2338 o) {
        // Two cells in front of the controller and with an empty hand, so use opens the screen.
        stand(player, o.method_10079(class_2350.field_11043, 2));
        hold(player, null);
        use(player, o);
        assertInstanceOf(NetworkPortalScreenHandler.class, player.field_7512);
    }

    @Test
    void networkPortalsLinkThroughTheScreenAndCarryAllowedPlayers() {
        class_3222 owner = host.join("Owner"), guest = host.join("Guest"), stranger = host.join("Stranger");
        class_2338 a = new class_2338(300, 64, 0), b = new class_2338(320, 64, 0);
        NetworkPortalBlockEntity from = node(owner, a, true), to = node(owner, b, true);
        // The persistent directory holds an entry under each node's id, equal to the config its
        // block entity holds.
        NetworkPortalState directory = NetworkPortalState.get(host.server);
        assertEquals(from.config(), directory.get(from.config().id()));
        assertEquals(to.config(), directory.get(to.config().id()));
        // The player who built the frame becomes the owner.
        assertEquals(owner.method_5667(), from.config().owner());

        // Both ends must allow the guest.
        open(owner, b);
        // b is enabled and lets the guest in before a is linked to it.
        action(owner, "toggle", "");
        action(owner, "add", "Guest");
        open(owner, a);
        action(owner, "name", "Home\u00a7c");
        action(owner, "toggle", "");
        action(owner, "target", to.config().id().toString());
        action(owner, "add", "Guest");
        var config = from.config();
        // The section sign is stripped from the name and the letter after it kept: Home§c becomes
        // Homec.
        assertEquals("Homec", config.name());
        assertTrue(config.enabled() && to.config().enabled());
        assertEquals(to.config().id(), config.target());
        assertTrue(config.allows(guest.method_5667()));
        assertEquals(config, directory.get(config.id()));
        // Enabling with a target fills the 3 by 3 interior.
        assertEquals(9, fieldCells(overworld, a, 2, 4, ModContent.NETWORK_PORTAL_FIELD));
        assertTrue(overworld.method_8320(a).method_11654(class_2741.field_12548));

        host.saveAndReload();
        // The directory is fetched again after the reload instead of being reused from before.
        directory = NetworkPortalState.get(host.server);
        // The stranger is not let through: no wait, no move.
        stand(stranger, a.method_10084());
        // Both stand in the field; only the guest is on both ends' lists.
        stand(guest, a.method_10069(1, 1, 0));
        host.tick(80);
        assertSame(overworld, stranger.method_37908());
        assertEquals(a.method_10084(), stranger.method_24515());
        // The guest arrives one cell in front of b, on the floor that node laid there.
        assertEquals(b.method_10079(class_2350.field_11043, 1), guest.method_24515());
        assertTrue(advanced(guest, "network_travel"));

        // Only the owner may break the controller; breaking it removes the directory entry and the
        // field.
        assertFalse(host.breakBlock(stranger, a));
        assertTrue(overworld.method_8320(a).method_27852(ModContent.NETWORK_PORTAL_CONTROLLER));
        assertTrue(host.breakBlock(owner, a));
        assertNull(directory.get(config.id()));
        assertEquals(0, fieldCells(overworld, a, 2, 4, ModContent.NETWORK_PORTAL_FIELD));
    }

    @Test
    void networkPortalRulesRefuseWhatTheOwnerMayNotDoAndWhatCannotBeReached() {
        class_3222 owner = host.join("Owner"), other = host.join("Other");
        class_2338 a = new class_2338(300, 64, 0), b = new class_2338(320, 64, 0), c = new class_2338(340, 64, 0);
        NetworkPortalBlockEntity from = node(owner, a, false), to = node(owner, b, false), foreign = node(other, c, false);

        open(owner, a);
        // Targeting itself and targeting another player's node are both ignored, leaving no
        // target.
        action(owner, "target", from.config().id().toString());
        action(owner, "target", foreign.config().id().toString());
        assertNull(from.config().target());
        // Removing the stabilizer at (2, 2) makes the next enable fail with status invalid.
        host.breakBlock(owner, a.method_10069(2, 2, 0));
        action(owner, "toggle", "");
        assertEquals("invalid", ((NetworkPortalScreenHandler) owner.field_7512).status);
        assertFalse(from.config().enabled());
        place(owner, ModContent.RESONANCE_STABILIZER, a.method_10069(2, 2, 0));
        action(owner, "toggle", "");
        // The owner's own second node is accepted even though it is not yet enabled.
        action(owner, "target", to.config().id().toString());

        // The target is still off: unavailable. On, but with no floor at its exit: blocked. The source frame broken: denied.
        stand(owner, a.method_10084());
        host.tick(80);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.network.unavailable"), lastMessage(owner));
        open(owner, b);
        action(owner, "toggle", "");
        stand(owner, a.method_10084());
        host.tick(120);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.network.blocked"), lastMessage(owner));
        // (0, 4) is the top-centre frame block of a.
        host.breakBlock(owner, a.method_10069(0, 4, 0));
        host.tick(120);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.network.denied"), lastMessage(owner));
        assertSame(overworld, owner.method_37908());
        assertEquals(a.method_10084(), owner.method_24515());
    }

    private static void wear(class_3222 player, class_1304 slot, class_1792 item) {
        player.method_5673(slot, new class_1799(item));
    }

    @Test
    void insuredGearIsKeptOnDeathInTheZeroNetworkAndBoughtBackForEnergy() {
        class_3222 player = host.join("Diver");
        class_2338 home = new class_2338(400, 64, 0);
        // A lone controller with no frame serves the recovery checks.
        place(player, ModContent.DIGITAL_PORTAL_CONTROLLER, home);
        var controller = (DigitalPortalControllerBlockEntity) overworld.method_8321(home);
        wear(player, class_1304.field_6169, ModContent.QUANTUM_RESONANT_HELMET);
        wear(player, class_1304.field_6174, ModContent.TRANSCENDENT_CHESTPLATE);
        player.method_6122(class_1268.field_5810, new class_1799(ModContent.RESONANT_SWORD));
        // Using the controller with method_5660 set to true and an empty main hand insures the
        // gear worn and held at that moment.
        player.method_5660(true);
        hold(player, null);
        use(player, home);
        player.method_5660(false);
        hold(player, class_1802.field_8528);

        player.method_14251(zero, 0.5, 0, 0.5, 0, 0);
        // A hit of 1000 at y 0 of the zero network kills the player there.
        player.method_5643(zero.method_48963().standInGeneric(), 1000);
        assertTrue(player.method_6118(class_1304.field_6169).method_7960() && player.method_6118(class_1304.field_6174).method_7960() && player.method_6079().method_7960());
        // The two armour pieces and the sword make up the 3 kept entries.
        assertEquals(3, RecoveryState.get(overworld).get(player.method_5667()).size());
        // The stone sword was not held when the gear was insured: it drops.
        List<class_1799> dropped = zero.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).method_31574(class_1802.field_8528));

        player.standInRevive();
        player.method_14251(overworld, 400.5, 64, 2.5, 0, 0);
        // The first use finds no energy; after 1 000 000 is charged, the helmet comes back first
        // and empties the controller.
        use(player, home);
        assertEquals(class_2561.method_43469("message.ozzz_quantum_rift.recovery_no_energy", 1_000_000L), lastMessage(player));
        charge(home, 1_000_000);
        use(player, home);
        assertTrue(player.method_6118(class_1304.field_6169).method_31574(ModContent.QUANTUM_RESONANT_HELMET));
        assertEquals(class_2561.method_43469("message.ozzz_quantum_rift.recovery_complete", player.method_6118(class_1304.field_6169).method_7964(), 1_000_000L), lastMessage(player));
        assertEquals(0, controller.energyStorage().getAmount());

        // The chestplate's slot is taken and the inventory full: nothing is spent.
        wear(player, class_1304.field_6174, ModContent.QUANTUM_RESONANT_CHESTPLATE);
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(ModContent.QUANTUM_FRAME));
        // Even with 3 000 000 stored, the full inventory refuses the chestplate.
        charge(home, 3_000_000);
        use(player, home);
        assertEquals(class_2561.method_43471("message.ozzz_quantum_rift.recovery_inventory_full"), lastMessage(player));
        assertEquals(3_000_000, controller.energyStorage().getAmount());
        // Freeing slot 5 lets the chestplate land there, since its armour slot is taken; it takes
        // all 3 000 000, against 1 000 000 for the helmet.
        player.method_31548().method_5447(5, class_1799.field_8037);
        use(player, home);
        assertTrue(player.method_31548().method_5438(5).method_31574(ModContent.TRANSCENDENT_CHESTPLATE));
        assertEquals(0, controller.energyStorage().getAmount());
        // The sword stays as the first entry, still waiting.
        assertTrue(RecoveryState.get(overworld).get(player.method_5667()).get(0).method_31574(ModContent.RESONANT_SWORD));
    }
}
