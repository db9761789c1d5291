// Stand-in for Minecraft's Property (class_2769), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final java.util.List<T> values;

    protected class_2769(String name, Class<T> type, java.util.Collection<T> values) {
        this.name = name;
        this.type = type;
        this.values = java.util.List.copyOf(values);
    }

    /** The property's name, as written in a state's string form. */
    public String name() { return name; }
    public Class<T> type() { return type; }
    /** Every value a state may hold, in order; the first is the one a fresh state manager starts with. */
    public java.util.List<T> values() { return values; }

    @Override
    public String toString() { return name + values; }
}
