/*
 * Server-wide persistent store of portal entries keyed by portal id, saved as NBT under "Portals".
 * get(server) fetches the single instance from method_30002's data storage, building it fresh or
 * loading it with read. put and remove call method_80 only when the map actually changes, and
 * method_75 writes the saved form. Entry is an immutable record holding a portal's owner, place,
 * name, enabled flag, optional target and guest map.
 */
package ru.jalneren.quantumrift.portal;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

public final class NetworkPortalState extends class_18 {
    /**
     * Pairs the no-argument constructor for a new state with read for loading a saved one.
     */
    private static final class_18.class_8645<NetworkPortalState> TYPE = new class_18.class_8645<>(NetworkPortalState::new, NetworkPortalState::read, null);

    private final Map<UUID, Entry> entries = new HashMap<>();

    public record Entry(UUID id, UUID owner, String ownerName, class_2960 dimension, class_2338 pos, String name,
                        boolean enabled, UUID target, Map<UUID, String> guests) {
        /**
         * pos is replaced by its method_10062 result, and guests by an unmodifiable copy, so later
         * edits to the caller's map never reach the record. Map.copyOf throws on a null map, key
         * or value.
         */
        public Entry {
            pos = pos.method_10062();
            guests = Map.copyOf(guests);
        }

        /**
         * The owner is always allowed, whether or not it is in guests.
         */
        public boolean allows(UUID player) {
            return owner.equals(player) || guests.containsKey(player);
        }

        public class_2487 nbt() {
            class_2487 n = new class_2487();
            n.method_25927("Id", id);
            n.method_25927("Owner", owner);
            n.method_10582("OwnerName", ownerName);
            n.method_10582("Dimension", dimension.toString());
            n.method_10544("Pos", pos.method_10063());
            n.method_10582("Name", name);
            n.method_10556("Enabled", enabled);
            // Target is written only when set, and read turns its absence back into null.
            if (target != null) {
                n.method_25927("Target", target);
            }
            class_2499 list = new class_2499();
            guests.forEach((uuid, label) -> {
                class_2487 g = new class_2487();
                g.method_25927("Id", uuid);
                g.method_10582("Name", label);
                list.add(g);
            });
            n.method_10566("Guests", list);
            return n;
        }

        public static Entry read(class_2487 n) {
            HashMap<UUID, String> guests = new HashMap<>();
            // Expects a list of compound tags (type 10). Only the first 64 are read, and guests
            // without an Id are skipped.
            class_2499 list = n.method_10554("Guests", 10);
            for (int i = 0; i < Math.min(64, list.size()); i++) {
                class_2487 g = list.method_10602(i);
                if (g.method_25928("Id")) {
                    guests.put(g.method_25926("Id"), g.method_10558("Name"));
                }
            }
            return new Entry(n.method_25926("Id"), n.method_25926("Owner"), n.method_10558("OwnerName"),
                    new class_2960(n.method_10558("Dimension")), class_2338.method_10092(n.method_10537("Pos")),
                    n.method_10558("Name"), n.method_10577("Enabled"), n.method_25928("Target") ? n.method_25926("Target") : null, guests);
        }
    }

    public static NetworkPortalState get(MinecraftServer server) {
        // One fixed save name holds the portals of every dimension in a single state.
        return server.method_30002().method_17983().method_17924(TYPE, "ozzz_quantum_rift_network_portals");
    }

    public Entry get(UUID id) {
        return entries.get(id);
    }

    public void put(Entry e) {
        // HashMap.put returns the previous value, and records compare by components, so re-putting
        // an identical entry does not mark the state dirty.
        if (!e.equals(entries.put(e.id(), e))) {
            this.method_80();
        }
    }

    public void remove(UUID id) {
        if (entries.remove(id) != null) {
            this.method_80();
        }
    }

    public List<Entry> available(UUID player, UUID except) {
        // Ties on the case-insensitive name are broken by the id string, giving a fixed order so
        // send's pages stay stable.
        return entries.values().stream().filter(e -> !e.id().equals(except) && e.allows(player))
                .sorted(Comparator.comparing(Entry::name, String.CASE_INSENSITIVE_ORDER).thenComparing(e -> e.id().toString()))
                .toList();
    }

    public static NetworkPortalState read(class_2487 n) {
        NetworkPortalState state = new NetworkPortalState();
        class_2499 list = n.method_10554("Portals", 10);
        for (int i = 0; i < list.size(); i++) {
            // A failing entry is skipped instead of failing the whole load. It is not kept, so the
            // next save leaves it out.
            try {
                Entry e = Entry.read(list.method_10602(i));
                state.entries.put(e.id(), e);
            } catch (RuntimeException ignored) {
            }
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 n) {
        class_2499 list = new class_2499();
        // Entries are written in HashMap iteration order, and read does not depend on that order.
        entries.values().forEach(e -> list.add(e.nbt()));
        n.method_10566("Portals", list);
        return n;
    }
}
