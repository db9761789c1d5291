// Stand-in for Minecraft's EntityRenderer (class_897), so the mod runs outside the game.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 ctx) {
    }

    public abstract class_2960 method_3931(T entity);
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }
    /** Drawn when its visibility box is in the frustum. */
    public boolean method_4068(T entity, class_4604 frustum, double x, double y, double z) { return frustum.method_23093(entity.method_5830()); }
}
