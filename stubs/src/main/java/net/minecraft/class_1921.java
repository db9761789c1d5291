// Stand-in for Minecraft's RenderLayer (class_1921), so the mod runs outside the game.
package net.minecraft;

public class class_1921 {
    public static class_1921 method_23026(class_2960 a0) { throw new UnsupportedOperationException("stand-in"); }
    public static class_1921 method_23581() { throw new UnsupportedOperationException("stand-in"); }
    public static class_1921 method_23583() { throw new UnsupportedOperationException("stand-in"); }
    public static class_1921 method_23593() { throw new UnsupportedOperationException("stand-in"); }
    public static class_1921 method_49042() { throw new UnsupportedOperationException("stand-in"); }
}
