// Stand-in for Minecraft's ModelPartBuilder (class_5606), so the mod runs outside the game.
package net.minecraft;

/** The cuboids of one part, each as {u, v, x, y, z, sizeX, sizeY, sizeZ}; u and v are the last set. */
public class class_5606 {
    final java.util.List<float[]> cuboids = new java.util.ArrayList<>();
    private int u, v;

    public class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) { cuboids.add(new float[]{u, v, a0, a1, a2, a3, a4, a5}); return this; }
    public class_5606 method_32101(int a0, int a1) { u = a0; v = a1; return this; }
    public static class_5606 method_32108() { return new class_5606(); }
}
