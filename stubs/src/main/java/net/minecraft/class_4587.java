// Stand-in for Minecraft's MatrixStack (class_4587), so the mod runs outside the game.
package net.minecraft;

public class class_4587 {
    public void method_22903() { throw new UnsupportedOperationException("stand-in"); }
    public void method_22904(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
    public void method_22905(float a0, float a1, float a2) { throw new UnsupportedOperationException("stand-in"); }
    public void method_22907(org.joml.Quaternionf a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_22909() { throw new UnsupportedOperationException("stand-in"); }
    public class_4587.class_4665 method_23760() { throw new UnsupportedOperationException("stand-in"); }

    public static final class class_4665 {
        public org.joml.Matrix4f method_23761() { throw new UnsupportedOperationException("stand-in"); }
    }
}
