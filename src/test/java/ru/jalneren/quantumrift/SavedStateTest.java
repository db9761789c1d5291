/*
 * Tests NetworkPortalState and RecoveryState, the two saved states that outlive a save. After
 * saveAndReload, get(server) must return a new instance read back from the saved data with the
 * same entries. The portal tests also check guest access, the filtering and ordering of available,
 * and that read skips a malformed entry. Each test builds its own MinecraftServer, so no state is
 * shared between tests.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.portal.NetworkPortalState;
import ru.jalneren.quantumrift.portal.NetworkPortalState.Entry;
import ru.jalneren.quantumrift.recovery.RecoveryState;

class SavedStateTest {
    /**
     * New random ids on each run, so no test can depend on a fixed UUID.
     */
    private static final UUID OWNER = UUID.randomUUID();
    private static final UUID GUEST = UUID.randomUUID();
    private static final class_2960 OVERWORLD = new class_2960("minecraft", "overworld");

    private static Entry entry(String name, UUID target, Map<UUID, String> guests) {
        // Every entry has a fresh random id, the same owner and position, and the true flag; only
        // the name, target and guest map differ.
        return new Entry(UUID.randomUUID(), OWNER, "Owner", OVERWORLD, new class_2338(1, 64, -2), name, true, target, guests);
    }

    private static void saveAndReload(MinecraftServer server) {
        // Calls method_125 on the overworld's method_17983; the later assertNotSame shows that
        // this makes the next get read the data afresh.
        server.method_30002().method_17983().method_125();
    }

    @Test
    void portalDirectoryFiltersSortsAndSurvivesSaving() {
        MinecraftServer server = new MinecraftServer();
        NetworkPortalState state = NetworkPortalState.get(server);
        Entry beta = entry("beta", null, Map.of(GUEST, "Guest"));
        Entry alpha = entry("Alpha", beta.id(), Map.of());
        Entry gamma = entry("gamma", null, Map.of());
        state.put(beta);
        state.put(alpha);
        state.put(gamma);

        assertTrue(beta.allows(OWNER));
        assertTrue(beta.allows(GUEST));
        assertFalse(alpha.allows(GUEST));
        // The owner sees every portal but the one passed as the current portal, ordered by name,
        // so "Alpha" comes before "gamma".
        assertEquals(List.of(alpha, gamma), state.available(OWNER, beta.id()));
        // A guest sees only the portal whose guest map lists them.
        assertEquals(List.of(beta), state.available(GUEST, null));

        saveAndReload(server);
        NetworkPortalState loaded = NetworkPortalState.get(server);
        assertNotSame(state, loaded);
        // Equality after reload means every field of the entry, guests included, survives saving.
        assertEquals(beta, loaded.get(beta.id()));
        assertEquals(alpha, loaded.get(alpha.id()));
        // A null target is saved and read back as null, not as an empty or random id.
        assertNull(loaded.get(beta.id()).target());

        loaded.remove(gamma.id());
        saveAndReload(server);
        assertNull(NetworkPortalState.get(server).get(gamma.id()));
    }

    @Test
    void malformedPortalEntryIsSkippedOnLoad() {
        Entry good = entry("good", null, Map.of());
        class_2499 list = new class_2499();
        list.add(good.nbt());
        // An empty compound lacks every field, so read must skip it instead of throwing, leaving
        // one entry.
        list.add(new class_2487());
        class_2487 nbt = new class_2487();
        nbt.method_10566("Portals", list);

        NetworkPortalState state = NetworkPortalState.read(nbt);
        assertEquals(good, state.get(good.id()));
        assertEquals(1, state.available(OWNER, null).size());
    }

    @Test
    void recoveryStoreSurvivesSaving() {
        MinecraftServer server = new MinecraftServer();
        RecoveryState.get(server.method_30002()).add(OWNER, new class_1799(ModContent.RESONANT_SWORD));
        saveAndReload(server);
        List<class_1799> kept = RecoveryState.get(server.method_30002()).get(OWNER);
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).method_31574(ModContent.RESONANT_SWORD));
    }
}
