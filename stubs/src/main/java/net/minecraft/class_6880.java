// Stand-in for Minecraft's RegistryEntry (class_6880), so the mod runs outside the game.
package net.minecraft;

public interface class_6880<T> {
    public boolean method_40225(class_5321<T> key);

    public static class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public boolean method_40225(class_5321<T> key) { return this.key.equals(key); }
    }
}
