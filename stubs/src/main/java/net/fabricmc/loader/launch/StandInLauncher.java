// Stand-in for Fabric Loader's launch: reads fabric.mod.json, calls the mod's entrypoints in the stand-in host.
package net.fabricmc.loader.launch;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class StandInLauncher {
    /** The loader: one mod container per fabric.mod.json on the classpath, with its id and version. */
    public static final FabricLoader LOADER = id -> {
        try {
            JsonObject mod = modJson();
            String version = mod.get("version").getAsString();
            ModContainer container = () -> () -> () -> version;
            return mod.get("id").getAsString().equals(id) ? Optional.of(container) : Optional.empty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    };

    private StandInLauncher() {
    }

    public static JsonObject modJson() throws Exception {
        try (InputStream in = StandInLauncher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static final Map<String, String> REGISTRY_NAMES = Map.ofEntries(Map.entry("field_41175", "block"), Map.entry("field_41178", "item"),
            Map.entry("field_41177", "entity_type"), Map.entry("field_41181", "block_entity_type"), Map.entry("field_41187", "screen_handler"),
            Map.entry("field_41174", "status_effect"), Map.entry("field_41172", "sound_event"), Map.entry("field_41144", "feature"),
            Map.entry("field_41147", "structure_type"), Map.entry("field_41146", "structure_piece"), Map.entry("field_44687", "item_group"));

    /** Starts the host, joins one player, ticks 100 times and prints what happened; exits non-zero when an entrypoint is missing or failed. */
    public static void main(String[] args) throws Exception {
        JsonObject mod = modJson();
        String id = mod.get("id").getAsString();
        System.out.println("Loading mod " + id + " " + mod.get("version").getAsString());
        boolean failed = false;
        StandInHost host = StandInHost.start();
        StandInHost.ENTRYPOINTS.forEach((entrypoint, state) -> System.out.println("Entrypoint " + entrypoint + ": " + state));
        System.out.println("Worlds: " + String.join(", ", worldNames(host)));
        System.out.println("Registered:");
        for (Field field : class_7923.class.getFields()) {
            if (!(field.get(null) instanceof class_2378<?> registry)) continue;
            List<String> ids = new ArrayList<>();
            for (Object value : registry) ids.add(idOf(registry, value).toString());
            if (!ids.isEmpty()) System.out.println("  " + REGISTRY_NAMES.getOrDefault(field.getName(), field.getName()) + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        if (!StandInHost.REI_CATEGORIES.isEmpty() || !StandInHost.REI_DISPLAYS.isEmpty()) {
            System.out.println("REI: " + StandInHost.REI_CATEGORIES.size() + " categories, " + StandInHost.REI_DISPLAYS.size() + " displays");
        }
        try {
            class_3222 player = host.join("Player");
            if (player == null) System.out.println("Login of Player refused: " + host.refused.get("Player").getString());
            else System.out.println("Player joined the " + player.method_37908().method_27983().method_29177());
            host.tick(100);
            System.out.println("Ticks: " + host.server.method_3780());
            if (player != null) {
                System.out.println("Messages to Player:");
                for (class_2561 message : player.standInMessages()) System.out.println("  " + message.getString());
            }
        } catch (RuntimeException | LinkageError e) {
            failed = true;
            e.printStackTrace();
        }
        System.out.println("Packets sent:");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Loopback.Sent sent : host.sent) {
            counts.merge(sent.direction() + " " + sent.channel() + " " + sent.player() + (sent.delivered() ? "" : " (no receiver)"), 1, Integer::sum);
        }
        counts.forEach((packet, n) -> System.out.println("  " + packet + " x" + n));
        host.stop();
        List<String> missing = new ArrayList<>();
        StandInHost.ENTRYPOINTS.forEach((entrypoint, state) -> { if (!state.equals("loaded")) missing.add(entrypoint + ": " + state); });
        missing.forEach(m -> System.out.println("Not run: " + m));
        System.out.flush();
        System.exit(failed || !missing.isEmpty() ? 1 : 0);
    }

    private static List<String> worldNames(StandInHost host) {
        List<String> names = new ArrayList<>();
        for (class_3218 world : host.server.method_3738()) names.add(world.method_27983().method_29177().toString());
        return names;
    }

    @SuppressWarnings("unchecked")
    private static <T> Object idOf(class_2378<T> registry, Object value) {
        return registry.method_10221((T) value);
    }
}
