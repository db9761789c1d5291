// Stand-in helper (no Minecraft counterpart): straight-line hits against full-cube blocks and entity boxes.
package net.minecraft;

/**
 * Casts straight segments through the world. blocks steps cell by cell for at most 1024 steps and
 * treats any non-air block as a full cube. entity clips the segment against a box of the entity's
 * width, centred on x and z and reaching up its height from y.
 */
final class StandInRay {
    private StandInRay() {}

    /** First non-air block the segment start..end enters, stepping cell by cell; null when none. */
    static class_3965 blocks(class_1937 world, class_243 start, class_243 end) {
        if (world == null) return null;
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352), y = (int) Math.floor(start.field_1351), z = (int) Math.floor(start.field_1350);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tx = next(start.field_1352, dx), ty = next(start.field_1351, dy), tz = next(start.field_1350, dz);
        double ddx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), ddy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), ddz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
        double t = 0;
        class_2350 side = null;
        for (int i = 0; i < 1024 && t <= 1; i++) {
            class_2338 pos = new class_2338(x, y, z);
            if (!world.method_8320(pos).method_26215())
                return new class_3965(start.method_35590(end, t), side == null ? class_2350.field_11036 : side, pos, side == null);
            if (tx <= ty && tx <= tz) { t = tx; tx += ddx; x += sx; side = sx > 0 ? class_2350.field_11039 : class_2350.field_11034; }
            else if (ty <= tz) { t = ty; ty += ddy; y += sy; side = sy > 0 ? class_2350.field_11033 : class_2350.field_11036; }
            else { t = tz; tz += ddz; z += sz; side = sz > 0 ? class_2350.field_11043 : class_2350.field_11035; }
        }
        return null;
    }

    private static double next(double p, double d) {
        if (d == 0) return Double.MAX_VALUE;
        double cell = Math.floor(p);
        return ((d > 0 ? cell + 1 : cell) - p) / d;
    }

    /** Fraction 0..1 of start..end where it enters the entity's box, or -1 when it misses. */
    static double entity(class_1297 e, class_243 start, class_243 end) {
        float w = e.standInDimensions().width / 2, h = e.standInDimensions().height;
        double[] min = {e.x - w, e.y, e.z - w}, max = {e.x + w, e.y + h, e.z + w};
        double[] s = {start.field_1352, start.field_1351, start.field_1350}, d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double lo = 0, hi = 1;
        for (int a = 0; a < 3; a++) {
            if (d[a] == 0) { if (s[a] < min[a] || s[a] > max[a]) return -1; continue; }
            double t1 = (min[a] - s[a]) / d[a], t2 = (max[a] - s[a]) / d[a];
            lo = Math.max(lo, Math.min(t1, t2)); hi = Math.min(hi, Math.max(t1, t2));
            if (lo > hi) return -1;
        }
        return lo;
    }
}
