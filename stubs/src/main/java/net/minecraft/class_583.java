// Stand-in for Minecraft's EntityModel (class_583), so the mod runs outside the game.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public float field_3447;

    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
