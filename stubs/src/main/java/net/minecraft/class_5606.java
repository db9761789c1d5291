// Stand-in for Minecraft's ModelPartBuilder (class_5606), so the mod runs outside the game.
package net.minecraft;

public class class_5606 {
    public class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) { throw new UnsupportedOperationException("stand-in"); }
    public class_5606 method_32101(int a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
    public static class_5606 method_32108() { throw new UnsupportedOperationException("stand-in"); }
}
