// Stand-in for Minecraft's VertexConsumer (class_4588), so the mod runs outside the game.
package net.minecraft;

public interface class_4588 {
    public class_4588 method_1336(int a0, int a1, int a2, int a3);
    public void method_1344();
    public class_4588 method_22918(org.joml.Matrix4f a0, float a1, float a2, float a3);
}
