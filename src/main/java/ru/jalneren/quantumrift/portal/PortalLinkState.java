/*
 * Keeps return points keyed by player id and destination positions keyed by source world and
 * portal position. The data is saved through the given world's persistent state manager. Both
 * setters store immutable copies and mark the state dirty so the manager writes it out. method_75
 * and fromNbt convert both maps to and from NBT in the same layout.
 */
package ru.jalneren.quantumrift.portal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

/** Stores per-player return points and the destinations linked to source portals. */
public final class PortalLinkState extends class_18 {
    /**
     * Name the data is saved under; get passes it together with TYPE.
     */
    private static final String SAVE_ID = "ozzz_quantum_rift_portal_links";
    /**
     * Pairs the constructor for a fresh state with fromNbt for loading saved data.
     */
    private static final class_18.class_8645<PortalLinkState> TYPE =
            new class_18.class_8645<>(PortalLinkState::new, PortalLinkState::fromNbt, class_4284.field_45077);

    private final Map<UUID, ReturnPoint> returns = new HashMap<>();
    private final Map<String, class_2338> destinations = new HashMap<>();

    /**
     * Returns the single instance held by this world's state manager, loaded from saved data or
     * newly created on the first call.
     */
    public static PortalLinkState get(class_3218 overworld) {
        return overworld.method_17983().method_17924(TYPE, SAVE_ID);
    }

    public void set(UUID player, class_2960 world, class_2338 pos) {
        // Stores an immutable copy, replacing any earlier point for this player, so later changes
        // to a mutable position cannot alter the saved one.
        returns.put(player, new ReturnPoint(world, pos.method_10062()));
        method_80();
    }

    public ReturnPoint get(UUID player) {
        return returns.get(player);
    }

    /**
     * Returns null when no destination was set for this source.
     */
    public class_2338 getDestination(class_2960 sourceWorld, class_2338 sourcePortal) {
        return destinations.get(destinationKey(sourceWorld, sourcePortal));
    }

    public void setDestination(class_2960 sourceWorld, class_2338 sourcePortal, class_2338 destination) {
        destinations.put(destinationKey(sourceWorld, sourcePortal), destination.method_10062());
        method_80();
    }

    /**
     * The key is the world id, a pipe and the packed position. It is written unchanged as Key in
     * saved data, so loading restores lookups without parsing it.
     */
    private static String destinationKey(class_2960 world, class_2338 pos) {
        return world + "|" + pos.method_10063();
    }

    /**
     * Each Entries child is named by a player id. A name that is not a valid UUID throws
     * IllegalArgumentException and is skipped, as is a World string that does not parse to an id.
     * Destinations entries with a blank Key are dropped.
     */
    private static PortalLinkState fromNbt(class_2487 nbt) {
        var state = new PortalLinkState();
        var entries = nbt.method_10562("Entries");
        for (var key : entries.method_10541()) {
            try {
                var value = entries.method_10562(key);
                var world = class_2960.method_12829(value.method_10558("World"));
                if (world != null) {
                    state.returns.put(UUID.fromString(key),
                            new ReturnPoint(world, class_2338.method_10092(value.method_10537("Pos"))));
                }
            } catch (IllegalArgumentException ignored) {
                // Malformed entries are skipped.
            }
        }
        // Type 10 is the NBT compound tag id, so only compound elements are read.
        var destinations = nbt.method_10554("Destinations", 10);
        for (int i = 0; i < destinations.size(); i++) {
            var value = destinations.method_10602(i);
            var key = value.method_10558("Key");
            if (!key.isBlank()) state.destinations.put(key, class_2338.method_10092(value.method_10537("Pos")));
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        var entries = new class_2487();
        returns.forEach((player, point) -> {
            var value = new class_2487();
            value.method_10582("World", point.world().toString());
            value.method_10544("Pos", point.pos().method_10063());
            entries.method_10566(player.toString(), value);
        });
        nbt.method_10566("Entries", entries);
        var destinationList = new class_2499();
        destinations.forEach((key, pos) -> {
            var value = new class_2487();
            value.method_10582("Key", key);
            value.method_10544("Pos", pos.method_10063());
            destinationList.add(value);
        });
        nbt.method_10566("Destinations", destinationList);
        return nbt;
    }

    /**
     * World id and immutable block position a player returns to.
     */
    public record ReturnPoint(class_2960 world, class_2338 pos) {
    }
}
