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
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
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
            // Fabric Loader answers for every loaded mod, but this loader knows only the one mod
            // whose fabric.mod.json it finds, and it re-reads that file on each call.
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
            List<String> own = new ArrayList<>();
            for (class_2960 entry : registry.getIds()) if (entry.method_12836().equals(id)) own.add(entry.method_12832());
            if (!own.isEmpty()) System.out.println("  " + registry.getKey().method_29177().method_12832() + " " + own.size() + ": " + String.join(", ", own));
        }
        for (class_1761 group : class_7923.field_44687) {
            System.out.println("  item group " + class_7923.field_44687.method_10221(group) + " entries: " + group.method_47313().size());
        }
        if (!StandInHost.REI_CATEGORIES.isEmpty() || !StandInHost.REI_DISPLAYS.isEmpty()) {
            System.out.println("REI: " + StandInHost.REI_CATEGORIES.size() + " categories, " + StandInHost.REI_DISPLAYS.size() + " displays");
        }
        try {
            class_3222 player = host.join("Player");
            if (player == null) System.out.println("Login of Player refused: " + host.refused.get("Player").getString());
            else System.out.println("Player joined in " + player.method_37908().method_27983().method_29177());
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
        System.out.println("Packets sent (count, direction, channel, player):");
        Map<String, Integer> packets = new LinkedHashMap<>();
        for (Loopback.Sent sent : host.sent) packets.merge(sent.direction() + " " + sent.channel() + " " + sent.player(), 1, Integer::sum);
        packets.forEach((packet, count) -> System.out.println("  " + count + " " + packet));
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
}
