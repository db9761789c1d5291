// Stand-in for Minecraft's MobEntityRenderer (class_927), so the mod runs outside the game.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    public boolean method_4068(T entity, class_4604 frustum, double x, double y, double z) { return super.method_4068(entity, frustum, x, y, z); }
}
