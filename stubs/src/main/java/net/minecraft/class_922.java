// Stand-in for Minecraft's LivingEntityRenderer (class_922), so the mod runs outside the game.
package net.minecraft;

/** Scale, the model posed by setAngles and drawn with the entity's texture (unless invisible), then each feature. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected final M model;
    private final java.util.List<class_3887<T, M>> features = new java.util.ArrayList<>();

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }

    @Override public M method_4038() { return model; }
    protected void method_4042(T entity, class_4587 matrices, float amount) { }
    protected final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        method_4042(entity, matrices, tickDelta);
        float age = entity.field_6012 + tickDelta;
        // Limb swing and head yaw are passed as 0 here, whereas Minecraft computes them from the
        // entity's movement and body turn.
        model.method_2819(entity, 0, 0, age, 0, entity.method_36455());
        if (!entity.method_5767()) model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.standInEntity(method_3931(entity))), light, class_4608.field_21444, 1, 1, 1, 1);
        for (class_3887<T, M> feature : features) feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, age, 0, entity.method_36455());
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
