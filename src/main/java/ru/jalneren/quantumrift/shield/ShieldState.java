/*
 * Stores each player's shield pool, temporary pool and last-hit time as one saved-data object
 * under a fixed id in a world's storage. get loads it or creates an empty one. Callers fetch an
 * Entry by UUID, change it, then call changed so method_75 writes it under Players. fromNbt reads
 * the same layout back.
 */
package ru.jalneren.quantumrift.shield;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public final class ShieldState extends class_18 {
    private static final String SAVE_ID = "ozzz_quantum_rift_shields";
    private static final class_18.class_8645<ShieldState> TYPE = new class_18.class_8645<>(
            ShieldState::new, ShieldState::fromNbt, class_4284.field_45077);
    private final Map<UUID, Entry> entries = new HashMap<>();

    public static ShieldState get(class_3218 overworld) {
        return overworld.method_17983().method_17924(TYPE, SAVE_ID);
    }

    /**
     * Creates a zeroed entry on first lookup, so callers get an entry even for a new player.
     */
    public Entry entry(UUID player) { return entries.computeIfAbsent(player, ignored -> new Entry()); }
    public void changed() { method_80(); }

    private static ShieldState fromNbt(class_2487 nbt) {
        ShieldState state = new ShieldState();
        class_2487 values = nbt.method_10562("Players");
        for (String id : values.method_10541()) {
            // A key that is not a UUID makes UUID.fromString throw IllegalArgumentException, and
            // that entry is skipped.
            try {
                class_2487 value = values.method_10562(id);
                Entry entry = new Entry();
                // Loaded values are clamped the same way as the setters: shield to at least 0,
                // temporary to 0–20.
                entry.shield = Math.max(0.0F, value.method_10583("Shield"));
                entry.lastHit = value.method_10537("LastHit");
                entry.temporary = Math.max(0.0F, Math.min(20.0F, value.method_10583("Temporary")));
                state.entries.put(UUID.fromString(id), entry);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 values = new class_2487();
        entries.forEach((id, entry) -> {
            class_2487 value = new class_2487();
            value.method_10548("Shield", entry.shield);
            value.method_10544("LastHit", entry.lastHit);
            value.method_10548("Temporary", entry.temporary);
            values.method_10566(id.toString(), value);
        });
        nbt.method_10566("Players", values);
        return nbt;
    }

    /**
     * The setters clamp shield to at least 0 and temporary to 0 through 20; lastHit holds world
     * time and is stored as given.
     */
    public static final class Entry {
        private float shield;
        private float temporary;
        private long lastHit;
        public float temporary() { return temporary; }
        public void temporary(float value) { temporary = Math.max(0.0F, Math.min(20.0F, value)); }
        public float shield() { return shield; }
        public long lastHit() { return lastHit; }
        public void shield(float value) { shield = Math.max(0.0F, value); }
        public void lastHit(long time) { lastHit = time; }
    }
}
