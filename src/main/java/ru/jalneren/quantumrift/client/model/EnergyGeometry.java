/*
 * Provides shared mesh builders for the energy effects: beam emits an eight-sided tube between two
 * points, and ring emits a flat annulus around an axis. Both emit quads of four vertices in the
 * current matrix, with colours packed as alpha in the top byte followed by red, green and blue.
 * Each builds a perpendicular pair of unit vectors from the axis and sweeps angles around it.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

@Environment(EnvType.CLIENT)
public final class EnergyGeometry {
    private EnergyGeometry() {}

    public static void beam(class_4587 matrices, class_4588 out, class_243 a, class_243 b, double radius, int color) {
        class_243 axis = b.method_1020(a).method_1029();
        // Normalizing a zero difference gives a zero vector, so coincident endpoints draw nothing.
        if (axis.method_1027() < 0.5D) {
            return;
        }
        // The helper vector for the cross product switches to x when the axis is nearly vertical,
        // so u never collapses to zero.
        class_243 u = axis.method_1036(Math.abs(axis.field_1351) > 0.9D ? new class_243(1D, 0D, 0D) : new class_243(0D, 1D, 0D)).method_1029();
        class_243 v = axis.method_1036(u).method_1029();
        // The tube has eight sides of 45 degrees each, and every quad joins the same angle pair at
        // both ends.
        for (int i = 0; i < 8; i++) {
            double t = i * Math.PI / 4D;
            double next = (i + 1) * Math.PI / 4D;
            class_243 p = u.method_1021(Math.cos(t) * radius).method_1019(v.method_1021(Math.sin(t) * radius));
            class_243 q = u.method_1021(Math.cos(next) * radius).method_1019(v.method_1021(Math.sin(next) * radius));
            vertex(matrices, out, a.method_1019(p), color);
            vertex(matrices, out, b.method_1019(p), color);
            vertex(matrices, out, b.method_1019(q), color);
            vertex(matrices, out, a.method_1019(q), color);
        }
    }

    public static void ring(class_4587 matrices, class_4588 out, class_243 center, class_243 axis,
                            double radius, double thickness, double spin, int color) {
        axis = axis.method_1029();
        class_243 u = axis.method_1036(Math.abs(axis.field_1351) > 0.9D ? new class_243(1D, 0D, 0D) : new class_243(0D, 1D, 0D)).method_1029();
        class_243 v = axis.method_1036(u).method_1029();
        // The ring has 24 segments of 15 degrees. spin offsets every angle, so animating it turns
        // the ring, and each quad spans from radius minus thickness to radius plus thickness.
        for (int i = 0; i < 24; i++) {
            double a = spin + i * Math.PI / 12D;
            double b = spin + (i + 1) * Math.PI / 12D;
            class_243 p = u.method_1021(Math.cos(a)).method_1019(v.method_1021(Math.sin(a)));
            class_243 q = u.method_1021(Math.cos(b)).method_1019(v.method_1021(Math.sin(b)));
            vertex(matrices, out, center.method_1019(p.method_1021(radius - thickness)), color);
            vertex(matrices, out, center.method_1019(q.method_1021(radius - thickness)), color);
            vertex(matrices, out, center.method_1019(q.method_1021(radius + thickness)), color);
            vertex(matrices, out, center.method_1019(p.method_1021(radius + thickness)), color);
        }
    }

    private static void vertex(class_4587 matrices, class_4588 out, class_243 p, int c) {
        out.method_22918(matrices.method_23760().method_23761(), (float) p.field_1352, (float) p.field_1351, (float) p.field_1350)
                .method_1336((c >> 16) & 255, (c >> 8) & 255, c & 255, (c >>> 24) & 255)
                .method_1344();
    }
}
