// Stand-in for Minecraft's State (class_2688), so the mod runs outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    /** All states of the owner by their property values, shared by them; set by the state manager. */
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.name() + " as it does not exist in " + this);
        return property.type().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> old = entries.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + this);
        if (!property.values().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.name() + " to " + value + " on " + this + ", it is not an allowed value");
        if (old.equals(value)) return (S) this;
        Map<class_2769<?>, Comparable<?>> wanted = new LinkedHashMap<>(entries);
        wanted.put(property, value);
        return table.get(wanted);
    }

    public boolean method_28498(class_2769 a0) { return entries.containsKey(a0); }
    /** The property values of this state. */
    public Map<class_2769<?>, Comparable<?>> getEntries() { return entries; }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(String.valueOf(owner));
        if (!entries.isEmpty()) {
            s.append('[');
            // Each value prints through its own toString here, while Minecraft prints it through
            // its property's name for that value.
            entries.forEach((p, v) -> s.append(s.charAt(s.length() - 1) == '[' ? "" : ",").append(p.name()).append('=').append(v));
            s.append(']');
        }
        return s.toString();
    }
}
