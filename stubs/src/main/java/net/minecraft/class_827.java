// Stand-in for Minecraft's BlockEntityRenderer (class_827), so the mod runs outside the game.
package net.minecraft;

public interface class_827<T extends class_2586> {
    public default boolean method_3563(T blockEntity) { return false; }
    public void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    public default int method_33893() { return 64; }
}
