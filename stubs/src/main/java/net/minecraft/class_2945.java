// Stand-in for Minecraft's DataTracker (class_2945), so the mod runs outside the game.
package net.minecraft;

public class class_2945 {
    private final java.util.Map<class_2940<?>, Object> values = new java.util.HashMap<>();

    public <T> void method_12784(class_2940<T> key, T value) { values.put(key, value); }
    public <T> void method_12778(class_2940<T> key, T value) { values.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { return (T) values.get(key); }
}
