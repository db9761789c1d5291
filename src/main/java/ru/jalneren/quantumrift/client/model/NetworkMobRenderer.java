/*
 * Draws a mob with a NetworkCreatureModel baked from the given model layer, a fixed texture and a
 * glow feature whose texture is derived from that texture. It also relaxes the visibility test and
 * applies a uniform scale before drawing.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public final class NetworkMobRenderer<T extends class_1308>
        extends class_927<T, NetworkCreatureModel<T>> {

    private final class_2960 texture;
    private final float scale;

    public NetworkMobRenderer(class_5617.class_5618 context, class_5601 layer, class_2960 texture,
                              float shadowRadius, float scale) {
        super(context, new NetworkCreatureModel<>(context.method_32167(layer)), shadowRadius);
        this.texture = texture;
        this.scale = scale;
        // The glow texture sits beside the main one with a _glow suffix in the same namespace, so
        // a path like textures/entity/hunter.png becomes textures/entity/hunter_glow.png; replace
        // changes every ".png" in the path.
        method_4046(new NetworkGlowFeature<>(this, new class_2960(texture.method_12836(),
                texture.method_12832().replace(".png", "_glow.png"))));
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }

    @Override
    public boolean method_4068(T entity, class_4604 frustum, double cameraX, double cameraY, double cameraZ) {
        // If the default test rejects the entity, it is still drawn when it is within 128 times
        // class_1297.method_5824() and its box, grown by 0.5 on each side, meets the frustum.
        if (super.method_4068(entity, frustum, cameraX, cameraY, cameraZ)) {
            return true;
        }
        final double maxDistance = 128.0 * class_1297.method_5824();
        // Distances are compared squared to avoid a square root: with a multiplier of 1.0 the
        // limit is 128 * 128 = 16384.
        return entity.method_5649(cameraX, cameraY, cameraZ) < maxDistance * maxDistance
                && frustum.method_23093(entity.method_5830().method_1014(0.5));
    }

    @Override
    protected void method_4042(T entity, class_4587 matrices, float tickDelta) {
        // The same factor goes to x, y and z, so 2.0 doubles the model in every direction.
        matrices.method_22905(scale, scale, scale);
    }
}
