/*
 * Starts one host for all tests and checks registration counts, the creative tab order, fuel and
 * flammability of the signal planks, the version handshake and which sides expose energy. The
 * handshake tests take the client mod's login receiver off VersionHandshake.CHANNEL and install
 * one that returns whatever the reply field supplies, then put the original back after all tests.
 * refusal sets that answer, expects join to return null, and reads the reason the host kept under
 * that name.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.network.VersionHandshake;

import team.reborn.energy.api.EnergyStorage;

class ServerStartTest {
    /** What the test's client answers to the version query; null means it never answers. */
    private static volatile Supplier<CompletableFuture<class_2540>> reply;
    private static StandInHost host;
    /**
     * Holds the client mod's receiver so restoreTheClientMod can put it back.
     */
    private static ClientLoginNetworking.LoginQueryRequestHandler clientMod;

    @BeforeAll
    static void start() {
        host = StandInHost.start();
        // The test's client answers in place of the client mod's receiver, so each answer can be tried.
        clientMod = ClientLoginNetworking.unregisterGlobalReceiver(VersionHandshake.CHANNEL);
        // The receiver ignores the query and calls reply.get(), so reply must be set before every
        // join.
        ClientLoginNetworking.registerGlobalReceiver(VersionHandshake.CHANNEL, (client, handler, buf, listeners) -> reply.get());
    }

    @AfterAll
    static void restoreTheClientMod() {
        ClientLoginNetworking.unregisterGlobalReceiver(VersionHandshake.CHANNEL);
        // If nothing was registered before the tests, nothing is put back.
        if (clientMod != null) ClientLoginNetworking.registerGlobalReceiver(VersionHandshake.CHANNEL, clientMod);
    }

    private static long own(class_2378<?> registry) {
        // Counts only the registry entries whose id namespace is the mod's id.
        return StreamSupport.stream(registry.spliterator(), false)
                .filter(value -> QuantumRiftMod.MOD_ID.equals(idOf(registry, value).method_12836())).count();
    }

    @SuppressWarnings("unchecked")
    private static <T> net.minecraft.class_2960 idOf(class_2378<T> registry, Object value) {
        return registry.method_10221((T) value);
    }

    @Test
    void contentIsRegisteredAndTheTabFollowsAddEntries() {
        // Each number is the exact count of the mod's entries in one registry, so adding or
        // removing content means updating that count.
        assertEquals(27, own(class_7923.field_41175));
        assertEquals(65, own(class_7923.field_41178));
        assertEquals(9, own(class_7923.field_41177));
        assertEquals(3, own(class_7923.field_41174));
        assertEquals(24, own(class_7923.field_41172));
        assertEquals(1, own(class_7923.field_41144));
        assertEquals(2, own(class_7923.field_41147));
        assertEquals(2, own(class_7923.field_41146));
        assertEquals(5, own(class_7923.field_41181));
        assertEquals(3, own(class_7923.field_41187));
        assertEquals(ModContent.ITEM_GROUP, class_7923.field_44687.method_10223(QuantumRiftMod.id("main")));
        // The two portal fields have no item form.
        assertEquals(0, own(class_7923.field_41178) - StreamSupport.stream(class_7923.field_41178.spliterator(), false)
                .filter(item -> QuantumRiftMod.MOD_ID.equals(class_7923.field_41178.method_10221(item).method_12836())
                        && !class_7923.field_41178.method_10221(item).method_12832().endsWith("_field")).count());

        // The tab's 65 stacks equal the 65 registered items, with fixed entries at positions 0, 2
        // and 64 that check the order.
        List<class_1799> tab = List.copyOf(ModContent.ITEM_GROUP.method_47313());
        assertEquals(65, tab.size());
        assertTrue(tab.get(0).method_31574(ModContent.PULSAR));
        assertTrue(tab.get(2).method_31574(ModContent.NETWORK_PORTAL_CONTROLLER.method_8389()));
        assertTrue(tab.get(64).method_31574(ModContent.SINGULARITY_SIGIL));
    }

    @Test
    void signalPlanksBurnAndCatchFire() {
        assertEquals(300, FuelRegistry.INSTANCE.get(ModContent.SIGNAL_PLANKS));
        assertEquals(5, FlammableBlockRegistry.getDefaultInstance().get(ModContent.SIGNAL_PLANKS).getBurnChance());
        assertEquals(20, FlammableBlockRegistry.getDefaultInstance().get(ModContent.SIGNAL_PLANKS).getSpreadChance());
    }

    private static String refusal(String name, Supplier<CompletableFuture<class_2540>> answer) {
        reply = answer;
        // A refused join returns null, and the host keeps the reason under the player's name.
        assertNull(host.join(name));
        return host.refused.get(name).getString();
    }

    @Test
    void handshakeAdmitsTheSameVersionAndRefusesEveryOtherAnswer() {
        // The client's own payload is the one answer that must be admitted.
        reply = () -> CompletableFuture.completedFuture(VersionHandshake.payload());
        assertNotNull(host.join("Same"));

        // method_10788 writes a string of at most 128 characters, here a version different from
        // the server's.
        assertTrue(refusal("Older", () -> CompletableFuture.completedFuture(PacketByteBufs.create().method_10788("0.0.1", 128)))
                .startsWith("Несовместимая версия Quantum Rift. У вас установлена: 0.0.1."));
        assertTrue(refusal("Trailing", () -> {
            class_2540 buf = VersionHandshake.payload();
            // A valid payload followed by one extra byte counts as malformed rather than as a
            // version match.
            buf.writeByte(1);
            return CompletableFuture.completedFuture(buf);
        }).startsWith("Некорректный ответ проверки Quantum Rift."));
        // A version string of only a space is also refused as malformed.
        assertTrue(refusal("Blank", () -> CompletableFuture.completedFuture(PacketByteBufs.create().method_10788(" ", 128)))
                .startsWith("Некорректный ответ проверки Quantum Rift."));
        // A null buffer is the answer of a client with no receiver on the channel.
        assertTrue(refusal("Vanilla", () -> CompletableFuture.completedFuture(null))
                .startsWith("Quantum Rift отсутствует или установлен старый выпуск без проверки версии."));
    }

    @Test
    void handshakeRefusesAClientSilentForThirtySeconds() {
        long started = System.nanoTime();
        // CompletableFuture::new never completes, so the host must refuse on its own timer, and
        // the test waits at least 30 seconds in real time.
        assertTrue(refusal("Silent", CompletableFuture::new).startsWith("Нет ответа на проверку Quantum Rift."));
        assertTrue(System.nanoTime() - started >= 30_000_000_000L);
    }

    @Test
    void assemblerTakesEnergyOnlyFromBelow() {
        class_3218 world = host.server.method_30002();
        class_2338 assembler = new class_2338(0, 70, 0);
        class_2338 reactor = new class_2338(4, 70, 0);
        world.method_8652(assembler, ModContent.RESONANCE_ASSEMBLER.method_9564(), 3);
        world.method_8652(reactor, ModContent.SINGULARITY_REACTOR.method_9564(), 3);
        for (class_2350 side : class_2350.values()) {
            // For the assembler, a storage is found on exactly one side, class_2350.field_11033,
            // and on no other side.
            assertEquals(side == class_2350.field_11033, EnergyStorage.SIDED.find(world, assembler, side) != null, side.toString());
            assertNotNull(EnergyStorage.SIDED.find(world, reactor, side));
        }
        // The reactor answers on every side and also when no side is given.
        assertNotNull(EnergyStorage.SIDED.find(world, reactor, null));
    }
}
