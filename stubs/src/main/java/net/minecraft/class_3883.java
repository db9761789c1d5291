// Stand-in for Minecraft's FeatureRendererContext (class_3883), so the mod runs outside the game.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    public M method_4038();
    public class_2960 method_3931(T entity);
}
