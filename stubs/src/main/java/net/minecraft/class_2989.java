// Stand-in for Minecraft's ServerAdvancementLoader (class_2989), so the mod runs outside the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The advancements shipped as data/*&#47;advancements/*.json on the classpath. */
public class class_2989 {
    private final java.util.Map<class_2960, class_8779> entries = new java.util.LinkedHashMap<>();

    public class_2989() {
        StandInData.load("advancements").forEach((id, json) -> entries.put(id, new class_8779(id, parse(json))));
    }

    private static class_161 parse(JsonObject json) {
        java.util.Optional<class_185> display = java.util.Optional.empty();
        if (json.has("display")) {
            JsonObject d = json.getAsJsonObject("display");
            // Title and description keep the raw JSON text: a string keeps its quotes, and a
            // missing key gives "null". Minecraft instead parses them into text components.
            display = java.util.Optional.of(new class_185(String.valueOf(d.get("title")), String.valueOf(d.get("description"))));
        }
        java.util.Set<String> criteria = json.has("criteria") ? new java.util.LinkedHashSet<>(json.getAsJsonObject("criteria").keySet()) : java.util.Set.of();
        java.util.List<java.util.List<String>> requirements = new java.util.ArrayList<>();
        if (json.has("requirements")) {
            for (JsonElement group : json.getAsJsonArray("requirements")) {
                java.util.List<String> any = new java.util.ArrayList<>();
                for (JsonElement c : group.getAsJsonArray()) any.add(c.getAsString());
                requirements.add(java.util.List.copyOf(any));
            }
        } else {
            for (String c : criteria) requirements.add(java.util.List.of(c));
        }
        return new class_161(display, java.util.Collections.unmodifiableSet(criteria), java.util.List.copyOf(requirements));
    }

    public java.util.Collection<class_8779> method_12893() { return java.util.Collections.unmodifiableCollection(entries.values()); }
    public class_8779 method_12896(class_2960 id) { return entries.get(id); }
}
