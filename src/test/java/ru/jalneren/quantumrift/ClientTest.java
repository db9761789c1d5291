/*
 * Tests of the mod's client side: a host is started once, a player named "Pilot" joins, and every
 * test then drives that shared player, the client singleton and the server overworld through keys,
 * screens, packets and rendered frames. Results are read back from a freshly rendered frame's GUI
 * texts, fills, tooltips and items, from per-layer vertex counts of the world pass, and from the
 * host's log of sent packets. Tests can run in any order and state carries over between them, so
 * each test puts back what it changes: armour removed, blocks reset to air, screens closed, held
 * items cleared.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.*;
import static ru.jalneren.quantumrift.ModContent.*;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.client.*;
import ru.jalneren.quantumrift.entity.NullifierArrowEntity;
import ru.jalneren.quantumrift.item.*;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.base.SimpleEnergyItem;

class ClientTest {
    /**
     * Static and shared by every test; set once in start, so a test that leaves armour, a screen
     * or a block behind changes what later tests see.
     */
    private static StandInHost host;
    private static class_3222 player;
    private static class_310 client;
    private static class_3218 world;
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_1268 MAIN = class_1268.field_5808;

    @BeforeAll
    static void start() {
        // The host must be running before anyone joins, and the login of this player is what
        // handshakeReplyLetsThePlayerJoin looks for in the packet log.
        host = StandInHost.start();
        player = host.join("Pilot");
        client = class_310.method_1551();
        world = host.server.method_30002();
    }

    /**
     * Each call renders a new frame with the mouse at the origin and returns what its GUI pass
     * recorded; nothing is cached, so call it again after any change.
     */
    private static class_332 gui() { return client.standInFrame(0, 0, 0).gui(); }
    /**
     * Same fresh frame, but the world pass, whose vertex counts per render layer the renderer
     * tests compare.
     */
    private static class_4597.StandInCounter drawn() { return client.standInFrame(0, 0, 0).world(); }
    /**
     * Resolves a translation key with its arguments to the exact text the screens draw, so
     * assertions match the language file rather than literals.
     */
    private static String tr(String key, Object... args) { return class_2561.method_43469(key, args).getString(); }
    /**
     * Counts only delivered packets matching both direction and identifier path (namespace
     * ignored); the log grows across tests, so most callers compare against a count taken first.
     */
    private static long sent(String direction, String channel) {
        return host.sent.stream().filter(s -> s.direction().equals(direction) && s.channel().method_12832().equals(channel) && s.delivered()).count();
    }
    private static class_2960 tex(String path) { return QuantumRiftMod.id("textures/" + path + ".png"); }
    /**
     * Offset from the player's block position, so test blocks land near the player wherever it
     * stands.
     */
    private static class_2338 near(int dx, int dy, int dz) { return player.method_24515().method_10069(dx, dy, dz); }

    /**
     * First button whose message equals the text exactly; orElseThrow fails the test when no such
     * button is on screen.
     */
    private static class_4185 button(String text) {
        return (class_4185) client.field_1755.method_25396().stream().filter(w -> w instanceof class_4185 b && b.standInMessage().getString().equals(text)).findFirst().orElseThrow();
    }
    /**
     * The n-th text field in the screen's child order, counting text fields only.
     */
    private static class_342 field(int n) { return client.field_1755.method_25396().stream().filter(class_342.class::isInstance).map(class_342.class::cast).toList().get(n); }
    /**
     * Presses with mouse button 0 one pixel inside the widget's top-left corner, so the click
     * lands within its bounds.
     */
    private static void click(class_339 widget) { client.field_1755.method_25402(widget.standInX() + 1, widget.standInY() + 1, 0); }
    private static void type(class_342 field, String text) { click(field); field.standInType(text); }
    /**
     * Index into the handler's slot list; the click point is the screen's left and top plus the
     * slot's own x and y, plus one pixel, with 0 for a left and 1 for a right click.
     */
    private static void clickSlot(int slot, int button) {
        class_465<?> screen = (class_465<?>) client.field_1755;
        class_1735 s = screen.field_2797.field_7761.get(slot);
        screen.method_25402(screen.field_2776 + s.field_7873 + 1, screen.field_2800 + s.field_7872 + 1, button);
    }

    /**
     * New stack filled to its full capacity; the cast throws unless the item is a
     * SimpleEnergyItem.
     */
    private static class_1799 charged(class_1792 item) {
        var stack = new class_1799(item);
        SimpleEnergyItem energy = (SimpleEnergyItem) item;
        energy.setStoredEnergy(stack, energy.getEnergyCapacity(stack));
        return stack;
    }
    /**
     * Pairs the four slots with set[0..3] in helmet, chestplate, leggings, boots order, as
     * RESONANT and TRANSCENDENT are laid out; with no items it empties all four slots, and any
     * other set needs at least four entries.
     */
    private static void wear(class_1657 wearer, class_1792... set) {
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < 4; i++) wearer.method_5673(slots[i], set.length == 0 ? class_1799.field_8037 : charged(set[i]));
    }
    private static final class_1792[] RESONANT = {QUANTUM_RESONANT_HELMET, QUANTUM_RESONANT_CHESTPLATE, QUANTUM_RESONANT_LEGGINGS, QUANTUM_RESONANT_BOOTS};
    private static final class_1792[] TRANSCENDENT = {TRANSCENDENT_HELMET, TRANSCENDENT_CHESTPLATE, TRANSCENDENT_LEGGINGS, TRANSCENDENT_BOOTS};

    /** The client's flying flag, and its abilities packet. */
    private static void fly(boolean flying) {
        client.field_1724.method_31549().field_7479 = flying;
        player.field_13987.method_12083(new class_2842(flying));
    }

    @Test
    void handshakeReplyLetsThePlayerJoin() {
        // The reply is logged as LOGIN-C2S under the name given to join in start.
        assertTrue(host.sent.stream().anyMatch(s -> s.direction().equals("LOGIN-C2S") && s.player().equals("Pilot") && s.delivered()));
    }

    @Test
    void flightBurstKeyStartsTheBurstAndStatusDrivesHudSoundAndJets() {
        wear(player, RESONANT);
        // method_6118 returns the chestplate just worn, and the flight module goes into that
        // stack.
        ModularGear.install(player.method_6118(class_1304.field_6174), "flight");
        fly(true);
        class_304 key = KeyBindingHelper.standInGet("key.ozzz_quantum_rift.flight_burst");
        long before = sent("C2S", "flight_burst");
        // Pressed for one tick: exactly one burst packet goes out, and the HUD line takes "5.0" as
        // its argument.
        key.standInSet(true);
        host.tick(1);
        assertEquals(before + 1, sent("C2S", "flight_burst"));
        assertTrue(gui().standInShows(tr("hud.ozzz_quantum_rift.burst.active", "5.0")));
        assertTrue(client.method_1483().standInPlaying().stream().anyMatch(s -> s instanceof FlightEngineSound && s.standInId().equals(FLIGHT_ENGINE.standInId())));
        // Five more ticks with the key still down, to show a held key is not resent.
        host.tick(5);
        // Held down, the key sends nothing more.
        assertEquals(before + 1, sent("C2S", "flight_burst"));
        // Own jets: hidden in first person, two jets of 6 tapered double beams (8 quads each) behind.
        assertEquals(0, drawn().vertices("lightning"));
        // Switching view needs no tick because drawn renders anew: 2 jets × 6 beams × 2 × 8 quads
        // × 4 vertices = 768.
        client.field_1690.perspective = class_5498.THIRD_PERSON_BACK;
        assertEquals(2 * 6 * 2 * 8 * 4, drawn().vertices("lightning"));
        // Landing clears jets and engine sound within one tick.
        fly(false);
        host.tick(1);
        assertEquals(0, drawn().vertices("lightning"));
        assertTrue(client.method_1483().standInPlaying().stream().noneMatch(s -> s instanceof FlightEngineSound));
        // Restored so later tests render in first person.
        client.field_1690.perspective = class_5498.FIRST_PERSON;
        // A fresh press while a screen is open sends nothing.
        key.standInSet(false);
        host.tick(1);
        client.method_1507(new QuantumGuideScreen());
        key.standInSet(true);
        host.tick(1);
        assertEquals(before + 1, sent("C2S", "flight_burst"));
        // Closes the guide, releases the key and strips the armour so the shared player starts
        // clean.
        client.method_1507(null);
        key.standInSet(false);
        wear(player);
    }

    private static final String NET = "gui.ozzz_quantum_rift.network.";

    @Test
    void networkPortalScreenShowsTheNodeAndSendsTheOwnersActions() {
        // Two blocks along x from the player, clear of blocks other tests place.
        class_2338 pos = near(2, 0, 0);
        player.method_6122(MAIN, new class_1799(NETWORK_PORTAL_CONTROLLER));
        // Placing and then using the controller opens the screen through the server, as a real
        // click would.
        host.placeBlock(player, MAIN, pos, class_2350.field_11036);
        host.useBlock(player, MAIN, pos, class_2350.field_11036);
        var screen = assertInstanceOf(NetworkPortalScreen.class, client.field_1755);
        var portal = (NetworkPortalBlockEntity) world.method_8321(pos);
        var gui = gui();
        for (String key : List.of("container.ozzz_quantum_rift.network_portal", NET + "destinations", NET + "owner")) assertTrue(gui.standInShows(tr(key)), key);
        class_342 name = field(0);
        assertEquals(portal.config().name(), name.method_1882());
        // Whatever the field holds after typing is saved, so the check compares field and config,
        // not a literal.
        type(name, " Gate");
        click(button(tr(NET + "save")));
        assertEquals(name.method_1882(), portal.config().name());
        // The guest joins before being added by name; guests() is read through its values.
        host.join("Friend");
        type(field(1), "Friend");
        click(button(tr(NET + "add")));
        assertEquals(List.of("Friend"), List.copyOf(portal.config().guests().values()));
        // Each guest row has its own remove button, labelled with the name and ×.
        click(button("Friend ×"));
        assertTrue(portal.config().guests().isEmpty());
        // Turning it on without a frame fails: the footer shows the status, cut to 210 px, in full when hovered.
        click(button(tr(NET + "off")));
        assertFalse(portal.config().enabled());
        String invalid = tr("message.ozzz_quantum_rift.network.invalid");
        // Mouse at left + 20, top + 210, over the footer: the text is cut to 210 px and drawn at
        // left + 10, top + 209, while the tooltip holds the whole message.
        var hovered = client.standInFrame(screen.field_2776 + 20, screen.field_2800 + 210, 0).gui();
        assertTrue(hovered.texts.contains(new class_332.Drawn(client.field_1772.method_27523(invalid, 210), screen.field_2776 + 10, screen.field_2800 + 209, 0xFF7777)));
        assertEquals(List.of(invalid), hovered.tooltips);
        // Closing clears both the client screen and the server-side handler.
        click(button(tr(NET + "close")));
        assertNull(client.field_1755);
        assertNull(player.field_7512);
    }

    @Test
    void assemblerScreenDrawsItsStateAndMovesItemsThroughTheServer() {
        class_2338 pos = near(0, 0, 3);
        // Flag 3 notifies neighbours and sends the change to clients, so the client sees the
        // block.
        world.method_8652(pos, RESONANCE_ASSEMBLER.method_9564(), 3);
        // An empty hand makes the use open the block instead of placing something.
        player.method_6122(MAIN, class_1799.field_8037);
        player.method_31548().method_5447(1, new class_1799(RESONITE_INGOT, 8));
        host.useBlock(player, MAIN, pos, class_2350.field_11036);
        var screen = assertInstanceOf(ResonanceAssemblerScreen.class, client.field_1755);
        // Mouse at left + 20, top + 108 so exactly one tooltip is shown in this frame.
        var gui = client.standInFrame(screen.field_2776 + 20, screen.field_2800 + 108, 0).gui();
        for (String line : List.of(tr("container.ozzz_quantum_rift.resonance_assembler"), "Входы", "Выход", "0 / 10.0M E", tr("container.inventory"))) assertTrue(gui.standInShows(line), line);
        assertTrue(gui.texts.stream().anyMatch(t -> t.text().equals("Проверьте установку") && t.color() == 0xFFFF6B6B));
        assertEquals(1, gui.tooltips.size());
        // Hotbar slot 1 to the cursor, then into input 0.
        clickSlot(55, 0);
        clickSlot(0, 0);
        class_1263 inventory = (class_1263) world.method_8321(pos);
        // Handler slot 0 is the block's inventory slot 0, so the click reached the server-side
        // block entity.
        assertTrue(inventory.method_5438(0).method_31574(RESONITE_INGOT));
        assertEquals(8, screen.field_2797.field_7761.get(0).method_7677().method_7947());
        // Key code 256 is GLFW's Escape, which closes the screen and its server handler.
        screen.method_25404(256, 0, 0);
        assertNull(player.field_7512);
        // Removed so the block does not remain for later tests.
        world.method_8652(pos, AIR, 3);
    }

    @Test
    void miningFilterScreenCopiesAndClearsThroughTheServer() {
        var tool = charged(RESONANT_MULTITOOL);
        player.method_6122(MAIN, tool);
        player.method_31548().method_5447(1, new class_1799(RESONITE_INGOT));
        // Using the tool while sneaking opens the filter screen; sneaking is turned off at once.
        player.method_5660(true);
        host.useItem(player, MAIN);
        player.method_5660(false);
        var screen = assertInstanceOf(MiningFilterScreen.class, client.field_1755);
        var gui = gui();
        for (String key : List.of("container.ozzz_quantum_rift.mining_filter", "screen.ozzz_quantum_rift.filter_copy", "screen.ozzz_quantum_rift.filter_clear", "container.inventory")) assertTrue(gui.standInShows(tr(key)), key);
        // Clicking the ingot copies it into blacklist entry 0; the check reads the tool's stored
        // list, the handler's slot 0 and the drawn items.
        clickSlot(53, 0);
        assertTrue(MiningBlacklist.get(tool, 0).method_31574(RESONITE_INGOT));
        assertTrue(screen.field_2797.field_7761.get(0).method_7677().method_31574(RESONITE_INGOT));
        assertTrue(gui().items.stream().anyMatch(i -> i.method_31574(RESONITE_INGOT)));
        // A right click (button 1) on the filter slot empties that entry.
        clickSlot(0, 1);
        assertTrue(MiningBlacklist.get(tool, 0).method_7960());
        screen.method_25419();
        // Closing the screen and emptying the inventory leave the ingot behind for no later test.
        player.method_31548().method_5448();
    }

    /**
     * Counts lines whose text matches exactly, so repeated recipe cards are each counted.
     */
    private static long count(class_332 gui, String text) { return gui.texts.stream().filter(t -> t.text().equals(text)).count(); }
    private static int lineY(class_332 gui, String text) { return gui.texts.stream().filter(t -> t.text().equals(text)).findFirst().orElseThrow().y(); }

    @Test
    void guideOpensOnItsPacketAndSearchesScrollsAndShowsRecipeCards() {
        player.method_6122(MAIN, new class_1799(QUANTUM_RIFT_GUIDE));
        host.useItem(player, MAIN);
        // Only this test opens the guide through its item; elsewhere it is opened with
        // method_1507, which sends no packet, so the run-wide count is exactly one.
        assertEquals(1, sent("S2C", "open_guide"));
        class_437 guide = assertInstanceOf(QuantumGuideScreen.class, client.field_1755);
        assertTrue(gui().standInShows("Разделы"));
        type(field(0), "Аккумул");
        var row = button("Аккумуляторы");
        // After the search only one visible button of the section-row width is left.
        assertEquals(1, guide.method_25396().stream().filter(c -> c instanceof class_4185 b && b.field_22764 && b.method_25368() == row.method_25368()).count());
        click(row);
        // The chosen section's button turns inactive.
        assertFalse(row.field_22763);
        var gui = gui();
        assertEquals(2, count(gui, "Сборщик · 5 с · 2 млн E"));
        assertTrue(gui.standInShows(new class_1799(QUASAR).method_7964().getString()));
        assertTrue(gui.items.stream().anyMatch(i -> i.method_31574(PULSAR)));
        // Set directly rather than typed; the search still narrows the section list.
        field(0).method_1852("Трансценд");
        click(button("Трансценденция"));
        gui = gui();
        // Four armour upgrades and the two TranscendentToolRecipes.
        assertEquals(6, count(gui, "Сборщик · 5 с · 2 млн E"));
        // The first text in the card-title colour below the top edge, used as a scroll marker.
        String first = gui.texts.stream().filter(t -> t.y() > 0 && t.color() == 0xDCE6EE).findFirst().orElseThrow().text();
        int y = lineY(gui, first);
        // One wheel notch down at (300, 120) moves the content up by 28 px.
        guide.method_25401(300, 120, 0, -1);
        assertEquals(y - 28, lineY(gui(), first));
        // The thumb dragged to the bottom scrolls to the end, past which the wheel does not go.
        guide.method_25402(guide.field_22789 / 2 + 203, 199, 0);
        guide.method_25406(0, 0, 0);
        int end = lineY(gui(), first);
        guide.method_25401(300, 120, 0, -1);
        assertEquals(end, lineY(gui(), first));
        // The end lies further than one notch, so the drag did more than the wheel.
        assertTrue(end < y - 28);
        click(button("Закрыть"));
        assertNull(client.field_1755);
    }

    /**
     * Floats are written in argument order; shield_sync takes current then maximum.
     */
    private static void sendToClient(String channel, float... values) {
        class_2540 buf = PacketByteBufs.create();
        for (float value : values) buf.method_52941(value);
        ServerPlayNetworking.send(player, QuantumRiftMod.id(channel), buf);
    }

    @Test
    void shieldSyncDrivesTheShieldBarUntilTheClientLeaves() {
        wear(player, RESONANT);
        // One tick lets the server sync the worn set's shield to the client.
        host.tick(1);
        // The bar is centred 82 px above the bottom, x = (427 - 120) / 2, with the label centred 10 px above it.
        var label = gui().texts.stream().filter(t -> t.text().matches("\\d+ / 100")).findFirst().orElseThrow();
        // For "100 / 100" (9 chars at 6 px): x = 153 + (120 − 54) / 2 = 186, y = 240 − 92 = 148.
        assertEquals(new class_332.Drawn(label.text(), 153 + (120 - 6 * label.text().length()) / 2, 240 - 92, 0xFFE9FAFF), label);
        wear(player);
        host.tick(1);
        // No shield, no bar: no text containing " / " remains.
        assertFalse(gui().standInShows(" / "));
        // The fill is clamped to the maximum, and its colour changes at a maximum of 300.
        sendToClient("shield_sync", 150, 300);
        // 150 of 300 fills 120 × 150 / 300 = 60 px.
        assertTrue(gui().fills.stream().anyMatch(f -> f[2] - f[0] == 60 && f[4] == 0xFFD44CFF));
        // 500 over a maximum of 200 is clamped to the full 120 px, and the label reads 200 / 200.
        sendToClient("shield_sync", 500, 200);
        var gui = gui();
        assertTrue(gui.fills.stream().anyMatch(f -> f[2] - f[0] == 120 && f[4] == 0xFF32DFFF));
        assertTrue(gui.standInShows("200 / 200"));
        // Leaving drops the synced values: the next world shows no bar before its first sync.
        client.standInDisconnect();
        // Rejoins with a new client world linked to the server world, so later tests still render.
        client.standInJoin(new class_638(world.method_27983()), player);
        world.setClientWorld(client.field_1687);
        assertTrue(gui().fills.isEmpty());
    }

    @Test
    void portalProgressDrivesTheOverlayAndTheChargeSound() {
        class_2338 feet = player.method_24515();
        world.method_8652(feet, DIGITAL_PORTAL_FIELD.method_9564(), 3);
        // Forty ticks standing in the field reach the progress that draws the 0.5 overlay.
        host.tick(40);
        var gui = gui();
        // Progress 0.5: a full-screen tint of alpha 55 and scan lines at half that.
        assertTrue(gui.fills.stream().anyMatch(f -> f[2] == 427 && f[3] == 240 && f[4] == (55 << 24 | 0x5324A8)));
        assertTrue(gui.fills.stream().anyMatch(f -> f[4] == (27 << 24 | 0x64E4FA)));
        var sound = (class_1102) client.method_1483().standInPlaying().stream().filter(s -> s instanceof PortalChargeSound).findFirst().orElseThrow();
        assertEquals(PORTAL_CHARGE.standInId(), sound.standInId());
        // Pitch compared within 0.001.
        assertEquals(1.05f, sound.field_5441, 1e-3f);
        // Without the field, overlay and sound both end after one tick.
        world.method_8652(feet, AIR, 3);
        host.tick(1);
        assertTrue(gui().fills.isEmpty());
        assertFalse(client.method_1483().method_4877(sound));
    }

    @Test
    void nullifierImpactDrawsFadingRings() {
        // The bolt starts at the block's centre in x and y, 2.5 blocks short of its face, and
        // moves 1.5 per tick along z, so it hits during its second tick, within the three given.
        class_2338 wall = near(0, 1, 6);
        world.method_8652(wall, class_2246.field_10340.method_9564(), 3);
        var bolt = new NullifierArrowEntity(NULLIFIER_ARROW, world);
        bolt.method_5814(wall.method_10263() + 0.5, wall.method_10264() + 0.5, wall.method_10260() - 2.5);
        bolt.method_18799(new class_243(0, 0, 1.5));
        world.method_8649(bolt);
        host.tick(3);
        assertEquals(1, sent("S2C", "nullifier_impact"));
        // Two rings of 24 quads while the impact fades over 10 ticks.
        assertEquals(2 * 24 * 4, drawn().vertices("lightning"));
        // Eleven more ticks outlast the 10-tick fade.
        host.tick(11);
        assertEquals(0, drawn().vertices("lightning"));
        world.method_8652(wall, AIR, 3);
    }

    /**
     * Counts "box" keys in the model JSON; with limit −1 split keeps trailing pieces, so pieces −
     * 1 is the count per line. Each box is 6 faces × 4 = 24 vertices.
     */
    private static int boxes(String model) throws Exception {
        try (var reader = client.method_1478().getResourceOrThrow(QuantumRiftMod.id("visual_models/" + model + ".json")).method_43039()) {
            return reader.lines().mapToInt(line -> line.split("\"box\"", -1).length - 1).sum();
        }
    }

    @Test
    void mobAndProjectileRenderersDrawTheVisualModelsWithTheirGlow() throws Exception {
        List<class_1297> spawned = new java.util.ArrayList<>();
        String[] mobs = {"energy_leech", "phase_hunter", "nullifier", "rift_sentinel", "rift_architect", "singularity_heart", "boss_pulse", "nullifier_arrow", "resonant_arrow"};
        for (String type : mobs) {
            class_1297 e = class_7923.field_41177.method_10223(QuantumRiftMod.id(type)).method_5883(world);
            // Spread 2 blocks apart along x, from 8 blocks back, 6 blocks ahead in z, so all are
            // in view.
            e.method_5814(player.method_23317() + spawned.size() * 2 - 8, player.method_23318(), player.method_23321() + 6);
            world.method_8649(e);
            spawned.add(e);
        }
        var drawn = drawn();
        // Only the first six names are checked against visual models and glow textures.
        for (int i = 0; i < 6; i++) {
            int vertices = 24 * boxes(mobs[i]);
            assertEquals(vertices, drawn.vertices(class_1921.standInEntity(tex("entity/" + mobs[i]))), mobs[i]);
            assertEquals(vertices, drawn.vertices(class_1921.method_23026(tex("entity/" + mobs[i] + "_glow"))), mobs[i]);
        }
        // Pulse and bolt: two beams of 8 quads and two rings of 24 each.
        assertEquals(2 * (2 * 8 + 2 * 24) * 4, drawn.vertices("lightning"));
        // Every texture the frame bound in the mod's namespace has to exist as a resource.
        for (class_2960 texture : drawn.textures())
            if (texture.method_12836().equals(QuantumRiftMod.MOD_ID)) assertTrue(client.method_1478().getResource(texture).isPresent(), texture.toString());
        // An invisible mob draws neither its model nor its glow.
        spawned.get(0).method_5648(true);
        drawn = drawn();
        assertEquals(0, drawn.vertices(class_1921.standInEntity(tex("entity/energy_leech"))));
        assertEquals(0, drawn.vertices(class_1921.method_23026(tex("entity/energy_leech_glow"))));
        // Removed so they do not add to the counts of later renders.
        spawned.forEach(class_1297::method_31472);
    }

    @Test
    void armorRendererDrawsOnlyTheWornSlotsPartsWithGlow() {
        // A second player, 3 blocks along x, whose worn armour the client renders.
        class_3222 wearer = host.join("Wearer");
        wearer.method_5814(player.method_23317() + 3, player.method_23318(), player.method_23321());
        wear(wearer, TRANSCENDENT);
        // Head 1 box, chest 3 (body, arms), legs 3 (belt, legs), feet 2: 9 cuboids of 24 vertices, and the glow pass.
        class_1921 armor = class_1921.standInArmor(tex("models/armor/transcendent"));
        class_1921 glow = class_1921.method_23026(tex("models/armor/transcendent_glow"));
        assertEquals(9 * 24, drawn().vertices(armor));
        assertEquals(9 * 24, drawn().vertices(glow));
        wearer.method_5673(class_1304.field_6169, charged(QUANTUM_RESONANT_HELMET));
        client.standInReload();
        var drawn = drawn();
        // With a resonant helmet the transcendent set drops its one head box, leaving 8 × 24, and
        // the helmet draws 24 vertices from its own texture.
        assertEquals(8 * 24, drawn.vertices(armor));
        assertEquals(24, drawn.vertices(class_1921.standInArmor(tex("models/armor/quantum_resonant"))));
        wear(wearer);
    }

    @Test
    void energyCoreGaugeFollowsTheSyncedChargeAndTheLitAssemblerDrawsBeams() {
        class_2338 core = near(-3, 0, 0);
        world.method_8652(core, RESONANCE_ENERGY_CORE.method_9564(), 3);
        // Four faces: a panel and four empty bars (two quads each), then two fill quads per bar once charged.
        assertEquals(4 * 9 * 4, drawn().vertices("debug_quads"));
        // The insert lasts only if the transaction commits; closing without commit rolls it back.
        try (Transaction tx = Transaction.openOuter()) {
            EnergyStorage.SIDED.find(world, core, class_2350.field_11036).insert(1_000_000, tx);
            tx.commit();
        }
        // A tick lets the stored charge sync to the client gauge.
        host.tick(1);
        assertEquals(4 * 17 * 4, drawn().vertices("debug_quads"));
        world.method_8652(core, AIR, 3);
        class_2338 assembler = near(0, 0, -6);
        var lit = RESONANCE_ASSEMBLER.method_9564().method_11657(class_2741.field_12548, true);
        world.method_8652(assembler, lit, 3);
        // Injectors on three of the four sides.
        for (class_2350 side : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11034))
            world.method_8652(assembler.method_10079(side, 2), RESONANCE_INJECTOR.method_9564(), 3);
        // Per injector a sheath and a core beam (8 quads each) and three rings (24 each), then two centre rings.
        assertEquals((3 * (2 * 8 + 3 * 24) + 2 * 24) * 4, drawn().vertices("lightning"));
        // Unlit, the assembler draws no beams at all.
        world.method_8652(assembler, lit.method_11657(class_2741.field_12548, false), 3);
        assertEquals(0, drawn().vertices("lightning"));
        world.method_8652(assembler, AIR, 3);
    }

    @Test
    void renderLayersSpawnEggTintAndBowPullingAreRegistered() {
        // method_23583 is the translucent layer and method_23581 the cutout one.
        for (class_2248 block : List.of(NETWORK_PORTAL_FIELD, DIGITAL_PORTAL_FIELD, ENERGY_GLASS))
            assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.standInGet(block));
        for (class_2248 block : List.of(SIGNAL_FERN, LUMEN_BLOOM, SIGNAL_LEAVES))
            assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.standInGet(block));
        for (class_1792 egg : List.of(ENERGY_LEECH_SPAWN_EGG, PHASE_HUNTER_SPAWN_EGG, NULLIFIER_SPAWN_EGG, RIFT_SENTINEL_SPAWN_EGG))
            assertEquals(0xFFFFFFFF, ColorProviderRegistry.ITEM.get(egg).method_1704(new class_1799(egg), 0));
        var pulling = class_5272.standInGet(RESONANT_BOW, new class_2960("minecraft", "pulling"));
        var me = client.field_1724;
        var bow = charged(RESONANT_BOW);
        me.method_6122(MAIN, bow);
        // Pull is 0 when idle, 1 while this stack is being used, and 0 for a copy of the stack or
        // with no entity.
        assertEquals(0f, pulling.unclampedCall(bow, client.field_1687, me, 0));
        me.method_6019(MAIN);
        assertEquals(1f, pulling.unclampedCall(bow, client.field_1687, me, 0));
        assertEquals(0f, pulling.unclampedCall(bow.method_7972(), client.field_1687, me, 0));
        assertEquals(0f, pulling.unclampedCall(bow, client.field_1687, null, 0));
        // Stops use and empties the client hand so no later test starts drawing the bow.
        me.method_6021();
        me.method_6122(MAIN, class_1799.field_8037);
    }
}
