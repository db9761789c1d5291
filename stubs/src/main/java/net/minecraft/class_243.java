// Stand-in for Minecraft's Vec3d (class_243), so the mod runs outside the game.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);
    /**
     * These coordinate fields are final in the game's Vec3d; here they can be reassigned, and code
     * meant for the game cannot do that.
     */
    public double field_1350;
    public double field_1351;
    public double field_1352;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    @Override
    public double method_10216() {
        return field_1352;
    }

    @Override
    public double method_10214() {
        return field_1351;
    }

    @Override
    public double method_10215() {
        return field_1350;
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }

    public class_243 method_1019(class_243 a0) { return new class_243(field_1352 + a0.field_1352, field_1351 + a0.field_1351, field_1350 + a0.field_1350); }
    public class_243 method_1020(class_243 a0) { return new class_243(field_1352 - a0.field_1352, field_1351 - a0.field_1351, field_1350 - a0.field_1350); }
    public class_243 method_1021(double a0) { return new class_243(field_1352 * a0, field_1351 * a0, field_1350 * a0); }
    public class_243 method_1023(double a0, double a1, double a2) { return new class_243(field_1352 - a0, field_1351 - a1, field_1350 - a2); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public class_243 method_1029() { double l = method_1033(); return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l); }
    public class_243 method_1031(double a0, double a1, double a2) { return new class_243(field_1352 + a0, field_1351 + a1, field_1350 + a2); }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public class_243 method_1036(class_243 a0) { return new class_243(field_1351 * a0.field_1350 - field_1350 * a0.field_1351, field_1350 * a0.field_1352 - field_1352 * a0.field_1350, field_1352 * a0.field_1351 - field_1351 * a0.field_1352); }
    public class_243 method_35590(class_243 a0, double a1) { return new class_243(field_1352 + (a0.field_1352 - field_1352) * a1, field_1351 + (a0.field_1351 - field_1351) * a1, field_1350 + (a0.field_1350 - field_1350) * a1); }
}
