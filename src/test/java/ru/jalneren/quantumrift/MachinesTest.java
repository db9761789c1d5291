/*
 * One host, world and player are started once and shared by every test, so each test builds its
 * machines at its own x position (100, 200, 300, 400), while the open screen and the inventory
 * carry over from test to test. place, use and put drive the player's interactions through the
 * host; energy and charged read and write item charges; sounds, lit and lastMessage observe the
 * results. Each test then ticks the server and compares energy buffers, NBT, client-side copies
 * and output slots against worked numbers.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.block.EnergyCoreBlockEntity;
import ru.jalneren.quantumrift.block.ResonanceAssemblerBlockEntity;
import ru.jalneren.quantumrift.block.SingularityReactorBlockEntity;
import ru.jalneren.quantumrift.item.ModularGear;
import ru.jalneren.quantumrift.item.ResonantEnergyItem;
import ru.jalneren.quantumrift.screen.ResonanceAssemblerScreenHandler;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.base.SimpleEnergyItem;

class MachinesTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_2350 UP = class_2350.field_11036;
    /**
     * Static and shared by all tests; nothing resets them between tests.
     */
    private static StandInHost host;
    private static class_3222 player;
    private static class_3218 world;

    @BeforeAll
    static void start() {
        host = StandInHost.start();
        player = host.join("Engineer");
        world = host.server.method_30002();
    }

    /** Stands near pos and places the item's block there from the hand. */
    private static void place(class_1935 item, class_2338 pos) {
        // Stands two blocks along +x from the block's centre, so the placement happens from close
        // by without the player occupying the block.
        player.method_5808(pos.method_10263() + 2.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        player.method_6122(MAIN, new class_1799(item));
        host.placeBlock(player, MAIN, pos, UP);
    }

    private static class_1269 use(class_2338 pos, boolean sneaking, class_1799 held) {
        player.method_5660(sneaking);
        player.method_6122(MAIN, held);
        class_1269 result = host.useBlock(player, MAIN, pos, UP);
        player.method_5660(false);
        return result;
    }

    private static String lastMessage() {
        List<class_1657.Message> all = player.standInSentMessages();
        // Asserts that the newest message went to the action bar, then returns its translation
        // key; the cast throws if the text is of another type.
        assertTrue(all.get(all.size() - 1).actionBar());
        return ((class_5250) all.get(all.size() - 1).text()).getKey();
    }

    private static long sounds(class_3414 sound, class_2338 pos) {
        // Counts recorded sounds of one kind in pos's column: x and z are floored to block
        // coordinates, and y is ignored.
        return world.sounds.stream().filter(s -> s.sound() == sound && (int) Math.floor(s.x()) == pos.method_10263() && (int) Math.floor(s.z()) == pos.method_10260()).count();
    }

    private static long energy(class_1799 stack) {
        return ((SimpleEnergyItem) stack.method_7909()).getStoredEnergy(stack);
    }

    private static class_1799 charged(class_1792 item, long energy) {
        class_1799 stack = new class_1799(item);
        ((SimpleEnergyItem) item).setStoredEnergy(stack, energy);
        return stack;
    }

    private static boolean lit(class_2338 pos) {
        // Reads the boolean block-state property that these tests treat as lit.
        return world.method_8320(pos).method_11654(class_2741.field_12548);
    }

    @Test
    void reactorBurnsUntilFullKeepsItsStateAndFeedsACore() {
        class_2338 pos = new class_2338(100, 70, 0);
        place(ModContent.SINGULARITY_REACTOR, pos);
        // Plain use opens the 9-slot screen; the cores go in by shift-click from the hotbar (handler slot 36).
        assertTrue(use(pos, false, new class_1799(ModContent.SINGULARITY_CORE, 2)).isAccepted());
        assertEquals(1, assertInstanceOf(class_1707.class, host.clientScreen(player)).getRows());
        player.field_7512.method_7593(36, 0, class_1713.field_7794, player);
        SingularityReactorBlockEntity reactor = (SingularityReactorBlockEntity) world.method_8321(pos);
        assertEquals(2, reactor.method_5438(0).method_7947());

        // The first tick burns one core, giving 250,000 energy and leaving 71,999 fuel ticks, so
        // one core lasts 72,000 ticks.
        host.tick(1);
        assertTrue(lit(pos));
        assertEquals(1, reactor.method_5438(0).method_7947());
        assertEquals(250_000, reactor.energyStorage().amount);
        assertEquals(71_999, reactor.createNbt().method_10550("FuelTicks"));
        host.tick(40);
        assertTrue(sounds(ModContent.REACTOR_WORK, pos) > 0);
        // 400 ticks fill the 100 M buffer; then generation and the fuel countdown pause.
        host.tick(369);
        // After 410 ticks in all, the buffer is full at 400 × 250,000 = 100,000,000, the block is
        // no longer lit, and the fuel count stopped at 72,000 − 400 = 71,600.
        assertEquals(SingularityReactorBlockEntity.CAPACITY, reactor.energyStorage().amount);
        assertFalse(lit(pos));
        assertEquals(71_600, reactor.createNbt().method_10550("FuelTicks"));

        // A sneaking use with an empty hand mutes the reactor.
        assertTrue(use(pos, true, class_1799.field_8037).isAccepted());
        assertEquals("message.ozzz_quantum_rift.sound_off", lastMessage());
        host.saveAndReload();
        // The block entity is fetched again after the reload, and its buffer, fuel count and
        // remaining core are checked against the values from before.
        reactor = (SingularityReactorBlockEntity) world.method_8321(pos);
        assertEquals(SingularityReactorBlockEntity.CAPACITY, reactor.energyStorage().amount);
        assertEquals(71_600, reactor.createNbt().method_10550("FuelTicks"));
        assertEquals(1, reactor.method_5438(0).method_7947());

        // A core beside it takes up to 1 M a tick, so it burns again, lit but muted.
        class_2338 corePos = pos.method_10093(class_2350.field_11043);
        place(ModContent.RESONANCE_ENERGY_CORE, corePos);
        long heard = sounds(ModContent.REACTOR_WORK, pos);
        host.tick(80);
        assertTrue(lit(pos));
        // The reactor is muted, so no new work sounds appear while it runs.
        assertEquals(heard, sounds(ModContent.REACTOR_WORK, pos));
        // 80 ticks at 1,000,000 a tick give the core 80,000,000.
        assertEquals(80_000_000, ((EnergyCoreBlockEntity) world.method_8321(corePos)).getEnergy());
        // A sneaking use switches the sound back on even with an ingot in hand.
        use(pos, true, new class_1799(ModContent.RESONITE_INGOT));
        assertEquals("message.ozzz_quantum_rift.sound_on", lastMessage());
        host.tick(40);
        assertTrue(sounds(ModContent.REACTOR_WORK, pos) > heard);
    }

    @Test
    void energyCoreTradesThroughSidesFeedsAllButCoresAndSyncsTheClient() {
        class_2338 pos = new class_2338(200, 70, 0), other = pos.method_10093(class_2350.field_11034), above = pos.method_10084();
        place(ModContent.RESONANCE_ENERGY_CORE, pos);
        place(ModContent.RESONANCE_ENERGY_CORE, other);
        // Each of the six sides exposes a storage.
        for (class_2350 side : class_2350.values()) assertTrue(EnergyStorage.SIDED.find(world, pos, side) != null);
        EnergyStorage core = EnergyStorage.SIDED.find(world, pos, null);
        try (Transaction tx = Transaction.openOuter()) {
            // Each insert is capped at 2,000,000 even when 3,000,000 is offered; after the
            // 1,000,000 extraction the core holds 3,000,000.
            assertEquals(2_000_000, core.insert(3_000_000, tx));
            assertEquals(2_000_000, core.insert(3_000_000, tx));
            assertEquals(1_000_000, core.extract(1_000_000, tx));
            tx.commit();
        }
        // It hums while holding energy; the core beside it gets nothing.
        host.tick(40);
        assertEquals(3_000_000, ((EnergyCoreBlockEntity) world.method_8321(pos)).getEnergy());
        assertEquals(0, ((EnergyCoreBlockEntity) world.method_8321(other)).getEnergy());
        // The client world's copy shows the same amount after the ticks.
        assertEquals(3_000_000, ((EnergyCoreBlockEntity) world.getClientWorld().method_8321(pos)).getEnergy());
        long heard = sounds(ModContent.CORE_WORK, pos);
        assertTrue(heard > 0);
        // For the core, a plain use (not a sneaking one) toggles the sound.
        use(pos, false, class_1799.field_8037);
        assertEquals("message.ozzz_quantum_rift.sound_off", lastMessage());
        host.tick(40);
        assertEquals(heard, sounds(ModContent.CORE_WORK, pos));
        use(pos, false, class_1799.field_8037);
        assertEquals("message.ozzz_quantum_rift.sound_on", lastMessage());

        // An assembler on top takes 2 M a tick from below.
        place(ModContent.RESONANCE_ASSEMBLER, above);
        host.tick(1);
        // In one tick the assembler draws 2,000,000, leaving 1,000,000 in the core, as the
        // client's copy shows.
        assertEquals(2_000_000, ((ResonanceAssemblerBlockEntity) world.method_8321(above)).energyStorage().amount);
        assertEquals(1_000_000, ((EnergyCoreBlockEntity) world.getClientWorld().method_8321(pos)).getEnergy());
    }

    /**
     * Builds a rig: a reactor fueled with one core below pos and the assembler at pos. When
     * injectors is true, it also places an injector two blocks out in each direction of that
     * direction set. It then opens the assembler's screen so put can fill it.
     */
    private static class_2338 assembler(class_2338 pos, boolean injectors) {
        place(ModContent.SINGULARITY_REACTOR, pos.method_10074());
        ((SingularityReactorBlockEntity) world.method_8321(pos.method_10074())).method_5447(0, new class_1799(ModContent.SINGULARITY_CORE));
        place(ModContent.RESONANCE_ASSEMBLER, pos);
        for (class_2350 side : class_2350.class_2353.field_11062) if (injectors) place(ModContent.RESONANCE_INJECTOR, pos.method_10079(side, 2));
        use(pos, false, class_1799.field_8037);
        return pos;
    }

    private static void put(class_1799... stacks) {
        // Fills handler slots 0 onward in order, writing into whatever screen the player currently
        // has open.
        for (int i = 0; i < stacks.length; i++) player.field_7512.getSlot(i).method_53512(stacks[i]);
    }

    private static class_1792 foreign(String id) {
        // Looks up an item from another mod's registry by its id.
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    @Test
    void assemblerWorksOnlyInItsStructureAndShowsItsWork() {
        // Without injectors, the structure is reported invalid, and output slot 26 is still empty
        // after 120 ticks.
        class_2338 bare = assembler(new class_2338(300, 70, 0), false);
        class_1799[] pulsarInputs = {new class_1799(ModContent.RESONITE_INGOT, 8), new class_1799(ModContent.RESONANT_CRYSTAL_SHARD, 4),
                new class_1799(foreign("techreborn:lapotron_crystal"), 2), new class_1799(ModContent.RESONANCE_MODULE)};
        put(pulsarInputs);
        host.tick(120);
        ResonanceAssemblerScreenHandler screen = assertInstanceOf(ResonanceAssemblerScreenHandler.class, host.clientScreen(player));
        assertFalse(screen.structureValid());
        assertTrue(((ResonanceAssemblerBlockEntity) world.method_8321(bare)).method_5438(26).method_7960());

        class_2338 pos = assembler(new class_2338(400, 70, 0), true);
        ResonanceAssemblerBlockEntity machine = (ResonanceAssemblerBlockEntity) world.method_8321(pos);
        // The reactor below gives 250 000 a tick, more than the 20 000 a tick an operation takes.
        host.tick(10);
        put(pulsarInputs);
        host.tick(99);
        screen = (ResonanceAssemblerScreenHandler) host.clientScreen(player);
        assertTrue(screen.structureValid() && lit(pos) && machine.method_5438(26).method_7960());
        // The screen is synced at the player's tick, before the machines tick.
        assertTrue(Math.abs(99 - screen.progress()) <= 1);
        assertEquals(100, screen.maxProgress());
        assertEquals(machine.energyStorage().amount, screen.energy());
        assertEquals(ResonanceAssemblerBlockEntity.CAPACITY, screen.capacity());
        // The 100th tick produces the pulsar and empties the input slots.
        host.tick(1);
        assertTrue(machine.method_5438(26).method_31574(ModContent.PULSAR) && machine.method_5438(0).method_7960() && machine.method_5438(3).method_7960());
        assertTrue(sounds(ModContent.ASSEMBLER_WORK, pos) > 0);

        // A full resonant sword with the transcendence ingredients; its charge and enchantment carry over.
        machine.method_5441(26);
        class_1799 sword = charged(ModContent.RESONANT_SWORD, ResonantEnergyItem.CAPACITY);
        sword.addEnchantment(class_1893.field_9103, 3);
        put(sword, new class_1799(foreign("gobber2:gobber2_medallion_suffering"), 4), new class_1799(ModContent.AWAKENED_RESONITE, 8),
                new class_1799(ModContent.TRANSCENDENCE_CORE), new class_1799(ModContent.PRIMORDIAL_FRAGMENT));
        host.tick(100);
        class_1799 out = machine.method_5438(26);
        assertTrue(out.method_31574(ModContent.TRANSCENDENT_SWORD) && energy(out) == ResonantEnergyItem.CAPACITY);
        assertEquals(3, class_1890.method_8225(class_1893.field_9103, out));
        machine.method_5441(26);

        // Gear and two flight modules: one goes in, the second one stays; the chestplate is charged meanwhile.
        put(new class_1799(ModContent.QUANTUM_RESONANT_CHESTPLATE), new class_1799(ModContent.FLIGHT_MODULE), new class_1799(ModContent.FLIGHT_MODULE));
        host.tick(100);
        // Takes one item out of the output slot.
        out = machine.method_5434(26, 1);
        assertTrue(ModularGear.has(out, "flight") && energy(out) > 0 && machine.method_5438(2).method_31574(ModContent.FLIGHT_MODULE));
        // The chestplate that already has flight goes back in; output stays empty and the spare
        // module stays in slot 2, so a piece never receives a second flight module.
        put(out);
        host.tick(100);
        assertTrue(machine.method_5438(26).method_7960() && machine.method_5438(2).method_31574(ModContent.FLIGHT_MODULE));

        // Breaking it spills the inventory.
        host.breakBlock(player, pos);
        // Exactly one flight module item lies within 2 blocks of the broken block.
        assertEquals(1, world.method_8390(class_1542.class, new class_238(pos).method_1014(2), e -> e.method_6983().method_31574(ModContent.FLIGHT_MODULE)).size());
    }

    @Test
    void pocketBatteryCyclesModesAndChargesWhatEachModeNames() {
        class_1661 inv = player.method_31548();
        // The inventory is cleared first because the player is shared with the other tests.
        inv.method_5448();
        player.method_6122(class_1268.field_5810, charged(ModContent.PULSAR, 20_000_000));
        inv.method_5447(0, new class_1799(ModContent.RESONANT_SWORD));
        inv.method_5447(38, new class_1799(ModContent.QUANTUM_RESONANT_CHESTPLATE));
        inv.method_5447(5, new class_1799(ModContent.RESONANT_MULTITOOL));
        inv.method_5447(6, new class_1799(ModContent.QUASAR));
        // Selecting hotbar slot 0 makes the sword the held item.
        inv.field_7545 = 0;
        for (int mode = 1; mode <= 4; mode++) {
            host.useItem(player, class_1268.field_5810);
            // Each use moves the message key to the next mode: 1, 2, 3 and then 0, as mode % 4
            // gives.
            assertEquals("tooltip.ozzz_quantum_rift.battery.mode." + mode % 4, lastMessage());
            long[] was = {energy(inv.method_5438(0)), energy(inv.method_5438(38)), energy(inv.method_5438(5))};
            host.tick(1);
            long[] now = {energy(inv.method_5438(0)), energy(inv.method_5438(38)), energy(inv.method_5438(5))};
            switch (mode) {
                // Mode 1 gives 8,192 to the held sword only, mode 2 to the chestplate only, mode 3
                // spreads 8,192 in total over all three, and mode 0 charges nothing.
                case 1 -> assertTrue(now[0] - was[0] == 8192 && now[1] == was[1] && now[2] == was[2]);
                case 2 -> assertTrue(now[1] - was[1] == 8192 && now[0] == was[0] && now[2] == was[2]);
                case 3 -> assertEquals(was[0] + was[1] + was[2] + 8192, now[0] + now[1] + now[2]);
                default -> assertTrue(java.util.Arrays.equals(was, now));
            }
        }
        // The item in slot 6 stays empty through every mode, and the three charging ticks take 3 ×
        // 8,192 = 24,576 from the off-hand item's 20,000,000.
        assertEquals(0, energy(inv.method_5438(6)));
        assertEquals(20_000_000 - 3 * 8192, energy(player.method_6079()));
    }
}
