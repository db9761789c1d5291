// Stand-in for Minecraft's StatType (class_3448), so the mod runs outside the game.
package net.minecraft;

public class class_3448<T> {
    private final java.util.Map<T, class_3445<T>> stats = new java.util.HashMap<>();
    private final String name;

    public class_3448() { this("custom"); }
    class_3448(String name) { this.name = name; }

    public class_3445<T> method_14956(T key) { return stats.computeIfAbsent(key, k -> new class_3445<>(this, k)); }

    @Override
    public String toString() { return name; }
}
