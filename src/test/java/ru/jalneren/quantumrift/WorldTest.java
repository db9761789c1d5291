/*
 * Tests the Zero Network dimension: the debuff for players without the protective set, the rules
 * for natural spawns, the trimming of natural mobs, the resonant grove feature, the rift complex
 * pieces with their chests, and two advancements. A new host is started before each test, and each
 * test gets the Zero Network world and a player named Walker, so no world or player state carries
 * over. mob places a mob at y 64 and calls method_5943 only when a spawn reason is given. spawns
 * sets voidstone under the spot and asks the spawn check, and done reads the player's progress on
 * an advancement.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonObject;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.entity.NullifierEntity;
import ru.jalneren.quantumrift.world.ModDimensions;
import ru.jalneren.quantumrift.world.RiftComplexPiece;

/** The Zero Network, its spawn rules and population, its generation data and the mod's advancements. */
class WorldTest {
    private StandInHost host;
    private class_3218 zero;
    private class_3222 player;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        zero = host.server.method_3847(ModDimensions.ZERO_NETWORK);
        player = host.join("Walker");
    }

    private void enterZero() {
        // Sends the player to the Zero Network at 0.5, 64, 0.5; the spawn distance checks below
        // measure from that point.
        player.method_14251(zero, 0.5, 64, 0.5, 0, 0);
    }

    private <T extends class_1308> T mob(class_1299<T> type, double x, double z, class_3730 reason) {
        T mob = type.method_5883(zero);
        mob.method_5808(x, 64, z, 0, 0);
        // With a null reason, method_5943 is never called on the mob before it is added.
        if (reason != null) mob.method_5943(zero, zero.method_8404(mob.method_24515()), reason, null, null);
        zero.method_8649(mob);
        return mob;
    }

    private static JsonObject data(String folder, String path) {
        return StandInData.load(folder).get(QuantumRiftMod.id(path));
    }

    private boolean spawns(class_1299<?> type, int x, int z, class_3730 reason) {
        class_2338 pos = new class_2338(x, 64, z);
        zero.method_8652(pos.method_10074(), ModContent.VOIDSTONE.method_9564(), 3);
        // Voidstone is set under the spot before asking, so the ground block is the same for every
        // check.
        return class_1317.standInCanSpawn(type, zero, reason, pos, zero.field_9229);
    }

    private boolean done(String id) {
        // True only when every criterion of the named advancement is complete for Walker.
        return player.method_14236().method_12882(host.server.method_3851().method_12896(QuantumRiftMod.id(id))).method_740();
    }

    @Test
    void theZeroNetworkDebuffsPlayersWithoutTheProtectiveSet() {
        assertNotNull(zero);
        assertEquals(-64, zero.method_31607());
        player.method_5673(class_1304.field_6169, new class_1799(class_7923.field_41178.method_10223(new class_2960("techreborn:quantum_helmet"))));
        player.method_5673(class_1304.field_6174, new class_1799(class_7923.field_41178.method_10223(new class_2960("gobber2:gobber2_chestplate_dragon"))));
        player.method_5673(class_1304.field_6172, new class_1799(ModContent.QUANTUM_RESONANT_LEGGINGS));
        player.method_5673(class_1304.field_6166, new class_1799(ModContent.TRANSCENDENT_BOOTS));
        enterZero();
        host.tick(1);
        assertFalse(player.method_6059(class_1294.field_5919), "a mixed set of the four kinds protects");

        player.method_5673(class_1304.field_6166, class_1799.field_8037);
        // With the boots removed, 299 more ticks pass without the effect, and the 300th brings it,
        // so the check runs on a 300-tick schedule.
        host.tick(299);
        assertFalse(player.method_6059(class_1294.field_5919));
        host.tick(1);
        for (class_1291 effect : List.of(class_1294.field_5919, class_1294.field_5909, class_1294.field_5899))
            assertEquals(300, player.method_6112(effect).method_5584());

        // Leaving clears the schedule, so a return is checked at once.
        player.method_6016(class_1294.field_5919);
        player.method_14251(host.server.method_30002(), 0.5, 64, 0.5, 0, 0);
        host.tick(1);
        enterZero();
        host.tick(1);
        // The effect was removed before leaving, so its return one tick after re-entry shows the
        // check ran at once rather than waiting out the old schedule.
        assertTrue(player.method_6059(class_1294.field_5919));
    }

    @Test
    void naturalSpawnsAreRefusedNearPlayersOverTheCapsAndWithinTheRegionWindow() {
        enterZero();
        // The point 40, 40 is about 56.6 blocks from the player, inside 72, so the natural reason
        // is refused while field_16471 is allowed there; 100, 0 is about 99.5 blocks away and
        // allowed.
        assertFalse(spawns(ModContent.ENERGY_LEECH, 40, 40, class_3730.field_16459), "within 72 blocks");
        assertTrue(spawns(ModContent.ENERGY_LEECH, 40, 40, class_3730.field_16471));
        assertTrue(spawns(ModContent.ENERGY_LEECH, 100, 0, class_3730.field_16459));
        // The spot 110, 5 is refused only because 100, 0 spawned in the same region less than 100
        // ticks earlier; after 100 ticks it is allowed.
        assertFalse(spawns(ModContent.ENERGY_LEECH, 110, 5, class_3730.field_16459), "one per region every 100 ticks");
        host.tick(100);
        assertTrue(spawns(ModContent.ENERGY_LEECH, 110, 5, class_3730.field_16459));

        class_1308 sentinel = mob(ModContent.RIFT_SENTINEL, 200, 0, class_3730.field_16459);
        assertFalse(spawns(ModContent.RIFT_SENTINEL, 205, 0, class_3730.field_16459), "one natural sentinel");
        sentinel.method_31472();
        // The refused sentinel at 205 did not start a window, so once the first sentinel is
        // discarded the same spot is allowed at once.
        assertTrue(spawns(ModContent.RIFT_SENTINEL, 205, 0, class_3730.field_16459), "a refusal claims no window");

        // Nine hunters with no reason and one natural hunter at x 300 to 309 bring the total to
        // ten, so even a leech is then refused.
        for (int i = 0; i < 10; i++) mob(ModContent.PHASE_HUNTER, 300 + i, 0, i < 9 ? null : class_3730.field_16459);
        assertFalse(spawns(ModContent.ENERGY_LEECH, 305, 5, class_3730.field_16459), "ten rift mobs in all");
    }

    @Test
    void populationControlTrimsNaturalMobsToTheCapsFarthestFirst() {
        enterZero();
        List<class_1308> leeches = new java.util.ArrayList<>();
        // Natural leeches stand at x 2.5 to 12.5, two blocks apart; the summoned leech stands at
        // 30.5, farther than all of them.
        for (int i = 1; i <= 6; i++) leeches.add(mob(ModContent.ENERGY_LEECH, 0.5 + i * 2, 0.5, class_3730.field_16459));
        class_1308 summoned = mob(ModContent.ENERGY_LEECH, 30.5, 0.5, class_3730.field_16471);
        class_1308 named = mob(ModContent.RIFT_SENTINEL, 0.5, 20.5, null), near = mob(ModContent.RIFT_SENTINEL, 0.5, 4.5, null),
                far = mob(ModContent.RIFT_SENTINEL, 0.5, 8.5, null);
        named.method_5665(class_2561.method_43470("Kept"));
        // Ticks to just before a multiple of 80; for example, at world time 5 it runs 74 ticks to
        // reach 79, and the next tick reaches 80.
        host.tick((int) (79 - zero.method_8510() % 80));
        assertTrue(leeches.stream().noneMatch(class_1297::method_31481));
        host.tick(1);
        // The two leeches farthest from the player, at 10.5 and 12.5, are removed, leaving four
        // natural leeches.
        assertEquals(List.of(false, false, false, false, true, true), leeches.stream().map(class_1297::method_31481).toList());
        assertFalse(summoned.method_31481());
        // The summoned leech and the named sentinel stay even though both are far away; of the two
        // unnamed sentinels only the nearer one at 4.5 is kept.
        assertFalse(named.method_31481());
        assertFalse(near.method_31481());
        assertTrue(far.method_31481());
    }

    @SuppressWarnings("unchecked")
    @Test
    void theResonantGroveGrowsFromItsDataOnResonantSoilOnly() {
        // Follows the data chain: the biome lists the placed feature, the placed feature names a
        // configured feature, and its type names the registered feature that is run.
        JsonObject placed = data("worldgen/placed_feature", "resonant_grove");
        assertTrue(data("worldgen/biome", "zero_network").get("features").toString().contains("ozzz_quantum_rift:resonant_grove"));
        String type = data("worldgen/configured_feature", placed.get("feature").getAsString().split(":")[1]).get("type").getAsString();
        class_3031<class_3111> grove = (class_3031<class_3111>) class_7923.field_41144.method_10223(new class_2960(type));
        // Resonant soil covers x 0 to 47 at y 63 and voidstone covers x 48 to 63, so the first
        // three chunks stand on soil and the fourth on voidstone.
        for (int x = 0; x < 64; x++) for (int z = 0; z < 16; z++)
            zero.method_8652(new class_2338(x, 63, z), (x < 48 ? ModContent.RESONANT_SOIL : ModContent.VOIDSTONE).method_9564(), 3);
        for (int chunk = 0; chunk < 4; chunk++)
            assertEquals(chunk < 3, grove.method_13151(new class_5821<>(zero, new class_2919(chunk + 3), new class_2338(chunk * 16, 64, 0), null)));

        Map<class_2248, Integer> placedBlocks = new java.util.HashMap<>();
        // Every block in the world is checked: flowers and ferns sit on soil, logs on soil or on
        // another log, and nothing above y 63 lies past x 47.
        zero.getBlockStates().forEach((pos, state) -> {
            class_2248 block = state.method_26204();
            placedBlocks.merge(block, 1, Integer::sum);
            class_2248 below = zero.method_8320(pos.method_10074()).method_26204();
            if (block == ModContent.LUMEN_BLOOM || block == ModContent.SIGNAL_FERN) assertSame(ModContent.RESONANT_SOIL, below);
            if (block == ModContent.SIGNAL_LOG) assertTrue(below == ModContent.RESONANT_SOIL || below == ModContent.SIGNAL_LOG);
            if (pos.method_10264() > 63) assertTrue(pos.method_10263() < 48, "nothing on voidstone");
        });
        // The counts only require at least four logs, some leaves and some ground plants, so small
        // changes to the shape still pass.
        assertTrue(placedBlocks.getOrDefault(ModContent.SIGNAL_LOG, 0) >= 4);
        assertTrue(placedBlocks.getOrDefault(ModContent.SIGNAL_LEAVES, 0) > 0);
        assertTrue(placedBlocks.getOrDefault(ModContent.SIGNAL_FERN, 0) + placedBlocks.getOrDefault(ModContent.LUMEN_BLOOM, 0) > 0);
    }

    @Test
    void riftComplexPiecesWriteTheirBlocksAndChestsWithLootTables() {
        Set<String> tables = new TreeSet<>();
        // Crystal offsets from each variant's origin as y then z; variant 3 puts its crystal 18
        // blocks up.
        int[][] crystal = {{3, 0}, {2, -10}, {3, 4}, {18, 0}};
        for (int variant = 0; variant < 4; variant++) {
            class_2338 o = new class_2338(variant * 100, 80, 0);
            // Each variant is drawn 100 blocks apart on x, inside a box 18 blocks to each side of
            // its origin and y 72 to 104, so the pieces never overlap.
            new RiftComplexPiece(o, variant).method_14931(zero, null, null, new class_2919(variant), new class_3341(o.method_10263() - 18, 72, -18, o.method_10263() + 18, 104, 18), new class_1923(o), o);
            assertSame(ModContent.RESONANT_CRYSTAL, zero.method_8320(o.method_10069(0, crystal[variant][0], crystal[variant][1])).method_26204());
        }
        // The observatory's entrance runs through the drum wall and the dome's ring into the hall.
        for (int z = -11; z <= -5; z++) assertTrue(zero.method_8320(new class_2338(300, 84, z)).method_26215(), "z " + z);
        // Every block entity in the world must be a class_2595 whose loot table exists with type
        // minecraft:chest.
        for (class_2586 chest : zero.getBlockEntities()) {
            class_2960 table = ((class_2595) chest).getLootTable();
            tables.add(table.method_12832());
            assertEquals("minecraft:chest", StandInData.load("loot_tables").get(table).get("type").getAsString());
        }
        // Across the four variants, the chests use exactly these seven tables.
        assertEquals(Set.of("chests/citadel", "chests/citadel_armory", "chests/archive", "chests/archive_data", "chests/foundry",
                "chests/foundry_components", "chests/observatory"), tables);

        // Drawn for one chunk, the archive writes only inside it: the data chest is there, the other is not.
        class_3218 overworld = host.server.method_30002();
        // The box covers chunk 0, 0 at full height while the piece is centred at 8, 80, 8 as
        // variant 1, so anything written outside x and z 0 to 15 shows up in the next check.
        new RiftComplexPiece(new class_2338(8, 80, 8), 1).method_14931(overworld, null, null, new class_2919(1), new class_3341(0, -64, 0, 15, 319, 15), new class_1923(0, 0), null);
        assertTrue(overworld.getBlockStates().keySet().stream().allMatch(p -> p.method_10263() >= 0 && p.method_10263() <= 15 && p.method_10260() >= 0 && p.method_10260() <= 15));
        assertEquals(List.of("ozzz_quantum_rift:chests/archive_data"), overworld.getBlockEntities().stream().map(c -> ((class_2595) c).getLootTable().toString()).toList());
    }

    @Test
    void deviantFoundWhenANullifierKillsANullifierNearAPlayerThenSingularityOnceAllAreDone() {
        enterZero();
        NullifierEntity killer = mob(ModContent.NULLIFIER, 0.5, 10.5, null), victim = mob(ModContent.NULLIFIER, 6.5, 10.5, null);
        // The victim is left at 3 health, so one bolt that hit its health would kill it.
        victim.method_6033(3);
        killer.method_7105(victim, 1F);
        host.tick(3);
        // After the first bolt and three ticks, health is still 3 because the shield absorbed it;
        // the second bolt kills.
        assertEquals(3, victim.method_6032(), "its shield swallowed the first bolt");
        killer.method_7105(victim, 1F);
        host.tick(3);
        assertTrue(victim.standInDead());
        assertTrue(done("deviant_found"));

        // The reload followed by a tick lets the advancement be checked again; singularity_reached
        // stays open until portal_active and network_travel are also granted.
        host.reload();
        host.tick(1);
        assertFalse(done("singularity_reached"));
        Progression.grant(player, "portal_active");
        Progression.grant(player, "network_travel");
        host.reload();
        host.tick(1);
        assertTrue(done("singularity_reached"));
    }
}
