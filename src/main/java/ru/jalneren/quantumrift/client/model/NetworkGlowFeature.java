/*
 * Adds a second draw pass on top of a creature model. The constructor turns the given texture into
 * a render layer once. Each render call redraws the parent renderer's model into that layer,
 * unless entity.method_5767() is true.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1308;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

@Environment(EnvType.CLIENT)
public final class NetworkGlowFeature<T extends class_1308> extends class_3887<T, NetworkCreatureModel<T>> {

    /**
     * Built once in the constructor, so every frame reuses the same layer.
     */
    private final class_1921 layer;

    public NetworkGlowFeature(class_3883<T, NetworkCreatureModel<T>> context, class_2960 texture) {
        super(context);
        layer = class_1921.method_23026(texture);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 consumers, int light, T entity, float limb,
                            float distance, float delta, float time, float yaw, float pitch) {
        if (!entity.method_5767()) {
            // Uses a fixed packed light value instead of the light argument, so this pass is
            // independent of the scene lighting, and the four 1.0F factors leave color and alpha
            // unchanged.
            method_17165().method_2828(matrices, consumers.getBuffer(layer), 0xF000F0,
                    class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
