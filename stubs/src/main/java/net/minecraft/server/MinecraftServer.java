// Stand-in for Minecraft's MinecraftServer, so the mod runs outside the game.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1255;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_6860;
import net.minecraft.class_7924;

/** Worlds by key, players, a task queue and the tick loop's events; the thread that makes it is the server thread. */
public class MinecraftServer extends class_1255<Runnable> {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager;
    private final class_3312 userCache = new class_3312();
    private final class_2989 advancementLoader = new class_2989();
    private int ticks;
    private boolean pvp = true;
    private boolean stopped;

    /** The overworld, then every dimension under data/<ns>/dimension/<path>.json on the classpath. */
    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        for (class_2960 id : standInDataIds("dimension")) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            if (worlds.containsKey(key)) continue;
            class_3218 world = new class_3218(this, key);
            // The dimension's type (by id, or written inline) gives its height limits.
            JsonElement type = standInJson("dimension", id).get("type");
            JsonObject limits = type != null && type.isJsonPrimitive() ? standInJson("dimension_type", new class_2960(type.getAsString()))
                    : type != null && type.isJsonObject() ? type.getAsJsonObject() : new JsonObject();
            if (limits.has("min_y") && limits.has("height")) world.setHeightLimits(limits.get("min_y").getAsInt(), limits.get("height").getAsInt());
            worlds.put(key, world);
        }
        playerManager = new class_3324(this);
    }

    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_3312 method_3793() { return userCache; }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_2989 method_3851() { return advancementLoader; }
    public boolean method_3852() { return pvp; }
    public void standInSetPvp(boolean pvp) { this.pvp = pvp; }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public Iterable<class_3218> method_3738() { return Collections.unmodifiableCollection(worlds.values()); }

    /** Start-up done: the data reload listeners run over the classpath's data, then SERVER_STARTED. */
    public void standInStarted() {
        ResourceManagerHelper.get(class_3264.SERVER_DATA).standInReload(class_3300.classpath(class_3264.SERVER_DATA));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One tick: START_SERVER_TICK, queued tasks, each world's tick followed by its END_WORLD_TICK, END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        if (stopped) throw new IllegalStateException("The server has stopped");
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        standInRunTasks();
        for (class_3218 world : new ArrayList<>(worlds.values())) {
            world.method_18765(shouldKeepTicking);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A data-pack reload: the data reload listeners run again, then END_DATA_PACK_RELOAD. */
    public void standInReload() {
        class_6860 resources = class_3300.classpath(class_3264.SERVER_DATA);
        ResourceManagerHelper.get(class_3264.SERVER_DATA).standInReload(resources);
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, resources, true);
    }

    public void standInStop() {
        if (stopped) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        standInRunTasks();
        stopped = true;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    /** data/<ns>/<folder>/<path>.json for the id ns:path, or an empty object when there is none. */
    public static JsonObject standInJson(String folder, class_2960 id) {
        String path = "data/" + id.method_12836() + "/" + folder + "/" + id.method_12832() + ".json";
        try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** Ids <ns>:<path> of every data/<ns>/<folder>/<path>.json on the classpath, sorted. */
    public static List<class_2960> standInDataIds(String folder) {
        TreeSet<String> ids = new TreeSet<>();
        try {
            for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("file")) {
                    Path data = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        files.forEach(file -> addId(ids, data.relativize(file).toString().replace('\\', '/'), folder));
                    }
                } else if (root.openConnection() instanceof JarURLConnection jar) {
                    jar.setUseCaches(false);
                    try (JarFile file = jar.getJarFile()) {
                        file.stream().forEach(e -> { if (e.getName().startsWith("data/")) addId(ids, e.getName().substring(5), folder); });
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list data/*/" + folder, e);
        }
        List<class_2960> result = new ArrayList<>();
        for (String id : ids) result.add(new class_2960(id));
        return result;
    }

    private static void addId(TreeSet<String> ids, String relative, String folder) {
        String[] parts = relative.split("/", 3);
        if (parts.length == 3 && parts[1].equals(folder) && parts[2].endsWith(".json")) {
            ids.add(parts[0] + ":" + parts[2].substring(0, parts[2].length() - 5));
        }
    }
}
