// Stand-in for Minecraft's Text (class_2561), so the mod runs outside the game.
package net.minecraft;

public interface class_2561 extends class_5348 {
    default String getString() {
        return toString();
    }

    public static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    public static class_5250 method_43470(String a0) { return new class_5250(a0, null, new Object[0]); }
    public static class_5250 method_43471(String a0) { return new class_5250(null, a0, new Object[0]); }
    public static class_5250 method_43473() { return new class_5250("", null, new Object[0]); }
}
