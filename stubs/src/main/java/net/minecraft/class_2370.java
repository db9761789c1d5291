// Stand-in for Minecraft's SimpleRegistry (class_2370), so the mod runs outside the game.
package net.minecraft;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final java.util.Map<class_2960, T> values = new java.util.LinkedHashMap<>();
    private final java.util.Map<T, class_2960> ids = new java.util.IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public class_2370() {
        this(new class_5321<>(new class_2960("root"), new class_2960("unnamed")));
    }

    // Registration order is kept; an id or a value registered twice is refused.
    <E extends T> E add(class_2960 id, E value) {
        // The game's registry is frozen after startup and then refuses any addition; this stub has
        // no frozen state, so entries can be added at any time.
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.method_29177());
        if (ids.containsKey(value)) throw new IllegalStateException("Value registered twice: " + id + " and " + ids.get(value));
        values.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override public java.util.Iterator<T> iterator() { return java.util.Collections.unmodifiableCollection(values.values()).iterator(); }
    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }

    public class_2960 method_10221(T value) { return ids.get(value); }
    public T method_10223(class_2960 id) { return values.get(id); }
    /** The entry of a registered key; a key nothing registered throws, as the game's registry does. */
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        if (!values.containsKey(key.method_29177())) throw new IllegalStateException("Missing key in " + this.key.method_29177() + ": " + key.method_29177());
        return new class_6880.class_6883<>(key, values.get(key.method_29177()));
    }
    public class_5321<? extends class_2378<T>> getKey() { return key; }
    public java.util.Optional<class_5321<T>> getKey(T value) { class_2960 id = ids.get(value); return id == null ? java.util.Optional.empty() : java.util.Optional.of(new class_5321<>(key.method_29177(), id)); }
    public java.util.Set<class_2960> getIds() { return java.util.Collections.unmodifiableSet(values.keySet()); }
    public int size() { return values.size(); }
}
