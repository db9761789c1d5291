// Stand-in for Minecraft's StateManager (class_2689), so the mod runs outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final List<S> states = new ArrayList<>();

    /** Makes the state of an owner holding the given property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    class_2689(O owner, Factory<O, S> factory, List<class_2769<?>> properties) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        // One state per combination of values, the first value of each property first.
        List<Map<class_2769<?>, Comparable<?>>> combinations = List.of(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.values()) {
                    Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(partial);
                    entries.put(property, value);
                    next.add(entries);
                }
            }
            combinations = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> entries : combinations) {
            S state = factory.create(owner, Collections.unmodifiableMap(entries));
            table.put(entries, state);
            states.add(state);
        }
        states.forEach(state -> state.table = table);
    }

    public S method_11664() { return states.get(0); }
    public List<S> getStates() { return Collections.unmodifiableList(states); }
    public O getOwner() { return owner; }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        /**
         * Properties keep the order they were added in, while Minecraft sorts them by name, which
         * changes the order of the states and of their string form.
         */
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                // Only duplicate names are checked here; Minecraft also rejects names that are not
                // lowercase letters, digits and underscores, and properties with fewer than two
                // values.
                if (this.properties.putIfAbsent(property.name(), property) != null) throw new IllegalArgumentException("Duplicate property " + property.name() + " in " + owner);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) { return new class_2689<>(owner, factory, new ArrayList<>(properties.values())); }
    }
}
