/*
 * Checks the mod's packaged resources against what its code, data and registries need. The first
 * test scans the Java sources and data JSON for translation keys, adds the key of each registered
 * block, item, entity and effect, and expects every one in en_us.json. The second test walks each
 * block state to its blockstate variant and model chain, checks item models and effect textures,
 * requires loot tables, and breaks a crystal to see its drop. The host is started once before all
 * tests so the registries that own reads are filled. Resources come through the test class loader,
 * while sources are read from paths relative to the working directory.
 */
package ru.jalneren.quantumrift;

import static net.minecraft.class_7923.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.jalneren.quantumrift.item.GearModuleItem;

class ResourcesTest {
    private static final String NS = QuantumRiftMod.MOD_ID, DATA = "data/" + NS + "/", ASSETS = "assets/" + NS + "/";
    private static StandInHost host;

    @BeforeAll
    static void start() {
        host = StandInHost.start();
    }

    private static JsonObject json(String path) {
        var in = ResourcesTest.class.getClassLoader().getResourceAsStream(path);
        // A missing resource fails with a NullPointerException whose message is the path that was
        // asked for.
        return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, path), UTF_8)).getAsJsonObject();
    }

    private static <T> List<String> own(String prefix, class_2378<T> r, java.util.function.Predicate<T> filter) {
        List<String> out = new ArrayList<>();
        // Only entries in the mod's namespace that pass the filter are kept, each as prefix plus
        // registry path, in the registry's iteration order.
        for (T v : r) if (NS.equals(r.method_10221(v).method_12836()) && filter.test(v)) out.add(prefix + r.method_10221(v).method_12832());
        return out;
    }

    @Test
    void everyKeyTheSourcesUseIsTranslated() throws Exception {
        // These module item ids fill in both the item-name keys and, without their _module suffix,
        // the module tooltip keys.
        var modules = own("", field_41178, i -> i instanceof GearModuleItem);
        // Values the code passes to the keys it builds
        Map<String, List<String>> built = Map.of("tooltip.X.battery.mode.", List.of("0", "1", "2", "3"),
                "message.X.network.", List.of("denied", "unavailable", "blocked", "invalid", "unknown_player", "guest_limit"),
                "hud.X.burst.", List.of("ready", "active", "cooldown", "blocked", "set", "charge", "fly"),
                "gui.X.network.", List.of("name", "save", "on", "off", "clear", "player", "add", "close", "revoke", "destinations", "guests", "loading", "owner", "readonly"),
                "item.X.", modules, "tooltip.X.module.", modules.stream().map(m -> m.replace("_module", "")).toList());
        // Collects every key, duplicates included; they are removed only when the missing ones are
        // reported.
        var keys = new ArrayList<String>();
        // Keys in the code and data; a damage type's message_id names its death message
        var m = java.util.regex.Pattern.compile("\"((?:[a-zA-Z]+\\.)+" + NS + "(?:\\.[a-z0-9_]+)*\\.?)\"|\"message_id\":\"([^\"]+)").matcher("");
        for (var dir : List.of("src/main/java", "src/main/resources/data"))
            try (var files = Files.walk(Path.of(dir))) {
                // Only .java and .json files are scanned; the cast lets the stream's iterator
                // drive a for-each loop.
                for (var f : (Iterable<Path>) files.filter(p -> p.toString().matches(".+\\.j(ava|son)"))::iterator)
                    for (m.reset(Files.readString(f)); m.find(); ) {
                        // A damage type's message_id becomes its death key, for example
                        // "death.attack.<id>".
                        var key = m.group(1) == null ? "death.attack." + m.group(2) : m.group(1);
                        (key.endsWith(".") ? built.get(key.replace(NS, "X")) : List.of("")).forEach(v -> keys.add(key + v));
                    }
            }
        keys.addAll(own("block." + NS + ".", field_41175, b -> true));
        // Items that are instances of class_1747 are left out, so their names are not required as
        // item keys.
        keys.addAll(own("item." + NS + ".", field_41178, i -> !(i instanceof class_1747)));
        keys.addAll(own("entity." + NS + ".", field_41177, e -> true));
        keys.addAll(own("effect." + NS + ".", field_41174, e -> true));
        var lang = json(ASSETS + "lang/en_us.json");
        // The expected value is an empty list, so a failure prints every missing key once.
        assertEquals(List.of(), keys.stream().filter(k -> !lang.has(k)).distinct().toList());
    }

    /**
     * Checks a model and everything it leads to: the parent chain, each texture in the mod's
     * namespace as a png, and each override's model. Ids from other namespaces are not opened.
     */
    private static void model(String id) {
        if (!id.startsWith(NS + ":")) return;
        var model = json(ASSETS + "models/" + id.substring(NS.length() + 1) + ".json");
        if (model.has("parent")) model(model.get("parent").getAsString());
        if (model.has("textures")) for (var t : model.getAsJsonObject("textures").entrySet()) {
            var tex = t.getValue().getAsString();
            if (tex.startsWith(NS + ":")) assertNotNull(ResourcesTest.class.getClassLoader().getResource(ASSETS + "textures/" + tex.substring(NS.length() + 1) + ".png"), id);
        }
        if (model.has("overrides")) model.getAsJsonArray("overrides").forEach(o -> model(o.getAsJsonObject().get("model").getAsString()));
    }

    @Test
    void blocksItemsAndEffectsHaveTheirResources() {
        for (var name : own("", field_41175, b -> true)) {
            var block = field_41175.method_10223(new class_2960(NS, name));
            // Every blockstate file must have a variants object; a file that defines its models
            // any other way fails here.
            var variants = json(ASSETS + "blockstates/" + name + ".json").getAsJsonObject("variants").entrySet();
            for (var state : block.method_9595().getStates()) {
                var has = state.getEntries().entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue()).toList();
                // An empty variant key matches every state; otherwise every comma-separated
                // property=value pair must appear in the state, for example
                // "facing=north,lit=true". The first match in file order is used.
                var variant = variants.stream().filter(v -> v.getKey().isEmpty() || has.containsAll(List.of(v.getKey().split(",")))).findFirst();
                assertTrue(variant.isPresent(), state.toString());
                model(variant.get().getValue().getAsJsonObject().get("model").getAsString());
            }
            // A loot table is required only when the block's item is not class_1802.field_8162;
            // json fails if the file is absent.
            if (block.method_8389() != class_1802.field_8162) json(DATA + "loot_tables/blocks/" + name + ".json");
        }
        // Every item in the namespace, block items included, must have a model at item/<name>.
        own(NS + ":item/", field_41178, i -> true).forEach(ResourcesTest::model);
        own(ASSETS + "textures/mob_effect/", field_41174, e -> true).forEach(t -> assertNotNull(ResourcesTest.class.getClassLoader().getResource(t + ".png"), t));
        // A player breaking the crystal gets its shard
        var pos = new class_2338(4, 100, 4);
        // The crystal is set with flag 3 and broken by a freshly joined player, so the drop comes
        // from the block's loot path.
        var world = host.server.method_30002();
        world.method_8652(pos, ModContent.RESONANT_CRYSTAL.method_9564(), 3);
        assertTrue(host.breakBlock(host.join("Miner"), pos));
        // Searches a box one block larger than the broken block on every side, and expects exactly
        // one dropped stack of shards.
        var drops = world.method_8390(class_1542.class, new class_238(pos).method_1014(1), null);
        assertEquals(List.of(ModContent.RESONANT_CRYSTAL_SHARD), drops.stream().map(e -> e.method_6983().method_7909()).toList());
    }
}
