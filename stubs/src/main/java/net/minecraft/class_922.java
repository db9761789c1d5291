// Stand-in for Minecraft's LivingEntityRenderer (class_922), so the mod runs outside the game.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected final M model;

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }

    protected void method_4042(T entity, class_4587 matrices, float amount) { }
    protected final boolean method_4046(class_3887<T, M> feature) { throw new UnsupportedOperationException("stand-in"); }
}
