// Stand-in for Minecraft's MinecraftServer, so the mod runs outside the game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.StandInData;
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
        Map<class_2960, JsonObject> types = StandInData.load("dimension_type");
        for (Map.Entry<class_2960, JsonObject> dimension : StandInData.load("dimension").entrySet()) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, dimension.getKey());
            if (worlds.containsKey(key)) continue;
            class_3218 world = new class_3218(this, key);
            // The dimension's type (by id, or written inline) gives its height limits.
            JsonElement type = dimension.getValue().get("type");
            JsonObject limits = type != null && type.isJsonPrimitive() ? types.getOrDefault(new class_2960(type.getAsString()), new JsonObject())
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
}
