// Stand-in for Minecraft's TagKey (class_6862), so the mod runs outside the game.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class class_6862<T> {
    private static final Map<class_6862<?>, Set<class_2960>> LOADED = new HashMap<>();

    final class_2960 registry;
    final class_2960 id;

    class_6862(class_2960 registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry.value, id); }
    public class_2960 id() { return id; }

    /** Whether the tag lists the entry with this id: the data/<ns>/tags files on the classpath say so, or it is never in it. */
    public boolean contains(class_2960 entry) { return entry != null && entries().contains(entry); }

    /** The ids the tag holds, read once from every data/<ns>/tags/<registry folder>/<path>.json on the classpath. */
    public Set<class_2960> entries() {
        synchronized (LOADED) {
            return LOADED.computeIfAbsent(this, tag -> Collections.unmodifiableSet(StandInData.tag(switch (registry.method_12832()) {
                case "block", "item", "entity_type", "fluid", "game_event" -> registry.method_12832() + "s";
                default -> registry.method_12832();
            }, id)));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_6862<?> t && t.registry.equals(registry) && t.id.equals(id);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + id.hashCode();
    }

    @Override
    public String toString() { return "TagKey[" + registry + " / " + id + "]"; }
}
