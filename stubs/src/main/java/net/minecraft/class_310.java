// Stand-in for Minecraft's MinecraftClient (class_310), so the mod runs outside the game.
package net.minecraft;

public class class_310 extends class_1255<Runnable> {
    public class_638 field_1687;
    public class_315 field_1690;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_327 field_1772;

    public class_3300 method_1478() { throw new UnsupportedOperationException("stand-in"); }
    public class_1144 method_1483() { throw new UnsupportedOperationException("stand-in"); }
    public void method_1507(class_437 a0) { throw new UnsupportedOperationException("stand-in"); }
    public static class_310 method_1551() { throw new UnsupportedOperationException("stand-in"); }
    public class_5599 method_31974() { throw new UnsupportedOperationException("stand-in"); }
}
