// Stand-in for Minecraft's SoundManager (class_1144), so the mod runs outside the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Plays are recorded, not heard. A sound plays when its id has an entry in its namespace's sounds.json whose files all
 * exist (else it is kept in unknown); it plays until stopped, and a tickable one ticks each client tick until done.
 */
public class class_1144 {
    public final java.util.List<class_1113> played = new java.util.ArrayList<>(), unknown = new java.util.ArrayList<>();
    private final java.util.List<class_1113> playing = new java.util.ArrayList<>();
    private final class_3300 resources;

    public class_1144(class_3300 resources) { this.resources = resources; }

    public void method_4870(class_1113 a0) { playing.remove(a0); }
    public void method_4873(class_1113 a0) {
        played.add(a0);
        if (known(a0.standInId())) playing.add(a0);
        else unknown.add(a0);
    }
    public boolean method_4877(class_1113 a0) { return playing.contains(a0); }
    public java.util.List<class_1113> standInPlaying() { return java.util.List.copyOf(playing); }

    public void standInTick() {
        for (class_1113 sound : standInPlaying()) {
            if (!(sound instanceof class_1117 tickable)) continue;
            if (!tickable.standInDone()) tickable.method_16896();
            if (tickable.standInDone()) playing.remove(sound);
        }
    }

    private boolean known(class_2960 id) {
        try (java.io.Reader reader = resources.getResourceOrThrow(new class_2960(id.method_12836(), "sounds.json")).method_43039()) {
            JsonObject entry = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(id.method_12832());
            if (entry == null) return false;
            for (JsonElement sound : entry.getAsJsonArray("sounds")) {
                class_2960 file = new class_2960(sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString());
                if (resources.getResource(new class_2960(file.method_12836(), "sounds/" + file.method_12832() + ".ogg")).isEmpty()) return false;
            }
            return true;
        } catch (java.io.IOException | RuntimeException e) {
            return false;
        }
    }
}
