// Stand-in for Minecraft's Registry (class_2378), so the mod runs outside the game.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    public class_2960 method_10221(T value);
    public T method_10223(class_2960 id);
    public class_6880.class_6883<T> method_40290(class_5321<T> key);
    public class_5321<? extends class_2378<T>> getKey();
    public java.util.Optional<class_5321<T>> getKey(T value);
    public java.util.Set<class_2960> getIds();
    public int size();
    /**
     * A registry that is not a class_2370 fails this cast with ClassCastException.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return ((class_2370<V>) registry).add(id, entry); }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { return method_10230(registry, key.method_29177(), entry); }
}
