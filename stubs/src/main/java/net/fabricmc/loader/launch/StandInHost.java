// Stand-in for the game around the mod: Fabric Loader's entrypoint calls, a server with its worlds, one client, player actions.
package net.fabricmc.loader.launch;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class StandInHost {
    /** Entrypoints as "kind class", with what became of them: loaded, or why not. */
    public static final Map<String, String> ENTRYPOINTS = new LinkedHashMap<>();
    /** What the rei_client plugins registered. */
    public static final List<Object> REI_CATEGORIES = new ArrayList<>(), REI_DISPLAYS = new ArrayList<>();
    /** Workstations the rei_client plugins gave, by category id. */
    public static final Map<class_2960, List<Object>> REI_WORKSTATIONS = new LinkedHashMap<>();
    private static boolean loaded;
    private static StandInHost current;

    public final MinecraftServer server = new MinecraftServer();
    /** Every packet sent while this host runs (direction, channel, player), in order. */
    public final List<Loopback.Sent> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Logins refused by name, with the reason the server gave. */
    public final Map<String, class_2561> refused = new LinkedHashMap<>();

    private StandInHost() {
    }

    /** Loads the mod once per JVM (its main, client and rei_client entrypoints), then starts a fresh server (stopping the last one). */
    public static synchronized StandInHost start() {
        if (!loaded) {
            loaded = true;
            ForeignContent.register();
            load();
        }
        if (current != null) current.stop();
        StandInHost host = new StandInHost();
        current = host;
        Loopback.log = host.sent;
        Loopback.server = host.server;
        Loopback.clientPlayer = null;
        Loopback.CLIENT_SCREENS.clear();
        class_3222.standInScreenOpened = (player, factory) -> player.field_13987.standInOpenScreen(factory);
        host.server.standInStarted();
        return host;
    }

    private static void load() {
        Loopback.client = new class_310();
        JsonObject entrypoints;
        try {
            entrypoints = StandInLauncher.modJson().getAsJsonObject("entrypoints");
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        for (String kind : new String[]{"main", "client", "rei_client"}) {
            if (!entrypoints.has(kind)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                String key = kind + " " + name.getAsString();
                Object entrypoint;
                try {
                    entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    ENTRYPOINTS.put(key, "not in the build (" + e + ")");
                    continue;
                }
                try {
                    if (entrypoint instanceof ModInitializer main) main.onInitialize();
                    if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
                    if (entrypoint instanceof REIClientPlugin plugin) {
                        plugin.registerCategories(new CategoryRegistry() {
                            @Override public void add(me.shedaniel.rei.api.client.registry.display.DisplayCategory<?> category) { REI_CATEGORIES.add(category); }
                            @Override public void addWorkstations(me.shedaniel.rei.api.common.category.CategoryIdentifier<?> category, me.shedaniel.rei.api.common.entry.EntryStack<?>... stations) {
                                REI_WORKSTATIONS.computeIfAbsent(category.getIdentifier(), id -> new ArrayList<>()).addAll(List.of(stations));
                            }
                        });
                        plugin.registerDisplays(REI_DISPLAYS::add);
                    }
                    ENTRYPOINTS.put(key, "loaded");
                } catch (RuntimeException | LinkageError e) {
                    ENTRYPOINTS.put(key, "failed: " + e);
                    e.printStackTrace();
                }
            }
        }
        Loopback.client.standInReload();
        for (class_1761 group : class_7923.field_44687) {
            class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(group));
            group.setEntries(ItemGroupEvents.collect(key));
        }
    }

    /**
     * Logs a player in: the login queries of ServerLoginConnectionEvents.QUERY_START go to the client's login receivers
     * and their answers to the server's (understood=false without a client receiver), waiting for every future handed
     * to the synchronizer; then PLAY (ServerPlayConnectionEvents.JOIN). Null when the server refused the login.
     */
    public class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3248 login = new class_3248(server, profile);
        List<Map.Entry<class_2960, CompletableFuture<class_2540>>> answers = new ArrayList<>();
        List<Future<?>> waits = new ArrayList<>();
        PacketSender querySender = (channel, buf) -> {
            ClientLoginNetworking.LoginQueryRequestHandler receiver = Loopback.client == null ? null : Loopback.CLIENT_LOGIN.get(channel);
            sent.add(new Loopback.Sent("LOGIN-S2C", channel, name, buf.readableBytes(), receiver != null));
            answers.add(Map.entry(channel, receiver == null ? CompletableFuture.completedFuture(null)
                    : receiver.receive(Loopback.client, new class_635(), PacketByteBufs.copy(buf), listener -> { })));
        };
        ServerLoginNetworking.LoginSynchronizer synchronizer = waits::add;
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(login, server, querySender, synchronizer);
        for (int waited = 0; login.standInDisconnectReason() == null; ) {
            var answer = answers.stream().filter(a -> a.getValue().isDone()).findFirst().orElse(null);
            if (answer != null) {
                answers.remove(answer);
                class_2540 response = answer.getValue().isCompletedExceptionally() ? null : answer.getValue().join();
                ServerLoginNetworking.LoginQueryResponseHandler receiver = Loopback.SERVER_LOGIN.get(answer.getKey());
                sent.add(new Loopback.Sent("LOGIN-C2S", answer.getKey(), name, response == null ? 0 : response.readableBytes(), receiver != null));
                if (receiver != null) receiver.receive(server, login, response != null, response == null ? PacketByteBufs.empty() : PacketByteBufs.copy(response), synchronizer, querySender);
                continue;
            }
            waits.removeIf(Future::isDone);
            if (answers.isEmpty() && waits.isEmpty()) break;
            // Waiting for the client or a synchronized task: the server keeps ticking at its own pace, 900 ticks at most, so a mod's own 30 s login timeout acts first.
            if (++waited >= 900) login.method_14380(class_2561.method_43471("multiplayer.disconnect.slow_login"));
            else {
                tick(1);
                sleep(50);
            }
        }
        if (login.standInDisconnectReason() != null) {
            refused.put(name, login.standInDisconnectReason());
            return null;
        }
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, profile);
        if (player.field_13974 == null) player.field_13974 = new class_3225(player);
        class_3244 handler = new class_3244(server, player);
        player.field_13987 = handler;
        class_2338 spawn = world.method_43126();
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        server.method_3793().method_14508(profile);
        server.method_3760().standInAdd(player);
        world.method_8649(player);
        if (Loopback.clientPlayer == null) {
            // The first player is the one whose client runs here: it gets a client world kept in step with the server's.
            Loopback.clientPlayer = player;
            Loopback.client.standInJoin(new class_638(world.method_27983()), player);
            world.setClientWorld(Loopback.client.field_1687);
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, (channel, buf) -> Loopback.toClient(player, channel, buf), server);
        return player;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Server ticks, each followed by a client tick (its world when a player's client is in one). */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.method_3748(() -> true);
            Loopback.client.standInTick();
        }
    }

    /** Saves every world (block entities and persistent states through NBT) and loads it back. */
    public void saveAndReload() {
        for (class_3218 world : server.method_3738()) world.saveAndReload();
    }

    public class_1269 useItem(class_3222 player, class_1268 hand) {
        return player.field_13974.method_14256(player, player.method_37908(), player.method_5998(hand), hand);
    }

    private static class_3965 hit(class_2338 pos, class_2350 side) {
        class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        return new class_3965(center.method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
    }

    /** Use on the side of the block at pos: UseBlockCallback, the block's onUse, then BlockItem placement. */
    public class_1269 useBlock(class_3222 player, class_1268 hand, class_2338 pos, class_2350 side) {
        return player.field_13974.method_14262(player, player.method_37908(), player.method_5998(hand), hand, hit(pos, side));
    }

    /** The BlockItem in hand used on the side of the block at pos: it lands at pos when that is replaceable (air), else next to it. */
    public class_1269 placeBlock(class_3222 player, class_1268 hand, class_2338 pos, class_2350 side) {
        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof class_1747 item)) return class_1269.field_5811;
        return item.method_7712(new class_1750(player, hand, stack, hit(pos, side)));
    }

    /** Releases the item in use (a bow's shot): the item's onStoppedUsing. */
    public void stopUsing(class_3222 player) {
        player.method_6075();
    }

    public boolean breakBlock(class_3222 player, class_2338 pos) {
        return player.field_13974.method_14266(pos);
    }

    /** AttackEntityCallback, then (on PASS) damage as a player attack and the weapon's postHit. */
    public class_1269 attack(class_3222 player, class_1297 target) {
        class_1937 world = player.method_37908();
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, new class_3966(target));
        if (result != class_1269.field_5811) return result;
        class_1799 weapon = player.method_6047();
        boolean damaged = target.method_5643(world.method_48963().method_48802(player), player.standInAttackDamage());
        if (damaged && target instanceof class_1309 living && !weapon.method_7960()) weapon.method_7909().method_7873(weapon, living, player);
        return damaged ? class_1269.field_5812 : class_1269.field_5811;
    }

    /** The client half of the screen the player has open, built from what the server sent; null when none was opened. */
    public class_1703 clientScreen(class_3222 player) {
        return Loopback.CLIENT_SCREENS.get(player);
    }

    public void reload() {
        server.standInReload();
    }

    public void stop() {
        server.standInStop();
        if (current == this) {
            Loopback.clientPlayer = null;
            Loopback.client.standInDisconnect();
        }
    }
}
