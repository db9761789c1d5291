// Stand-in for Minecraft's MatrixStack (class_4587), so the mod runs outside the game.
package net.minecraft;

/** A stack of position matrices (joml); push copies the top. */
public class class_4587 {
    private final java.util.ArrayDeque<class_4665> stack = new java.util.ArrayDeque<>(java.util.List.of(new class_4665(new org.joml.Matrix4f())));

    public void method_22903() { stack.push(new class_4665(new org.joml.Matrix4f(stack.peek().matrix))); }
    public void method_22904(double a0, double a1, double a2) { stack.peek().matrix.translate((float) a0, (float) a1, (float) a2); }
    public void method_22905(float a0, float a1, float a2) { stack.peek().matrix.scale(a0, a1, a2); }
    public void method_22907(org.joml.Quaternionf a0) { stack.peek().matrix.rotate(a0); }
    public void method_22909() { if (stack.size() == 1) throw new IllegalStateException("Pop without push"); stack.pop(); }
    public class_4587.class_4665 method_23760() { return stack.peek(); }

    public static final class class_4665 {
        private final org.joml.Matrix4f matrix;

        class_4665(org.joml.Matrix4f matrix) { this.matrix = matrix; }

        public org.joml.Matrix4f method_23761() { return matrix; }
    }
}
