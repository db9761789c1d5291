// Stand-in for Minecraft's ProjectileEntity (class_1676), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1297 method_24921() { return owner; }
    protected void method_7454(class_3966 entityHitResult) { }
    protected void method_24920(class_3965 blockHitResult) { }
    /** Living, not spectating, not the owner. */
    protected boolean method_26958(class_1297 entity) { return entity instanceof class_1309 && entity.method_5805() && !entity.method_7325() && entity != owner; }

    /** Velocity of the given speed along the direction; divergence is not simulated. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029().method_1021(speed);
        method_18799(v);
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350))));
    }
    /** Along the shooter's pitch/yaw (plus roll on pitch) at the given speed; the shooter's own motion is not added. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p), speed, divergence);
    }

    /** Held in place (e.g. an arrow stuck in a block). */
    protected boolean standInStuck() { return false; }

    /**
     * Base tick, then one step along the velocity (no gravity or drag): the nearest entity box it meets calls
     * onEntityHit, else the first non-air block calls onBlockHit; with no hit it moves the whole step.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481() || standInStuck()) return;
        class_243 start = method_19538(), end = start.method_1019(method_18798());
        class_3965 block = StandInRay.blocks(method_37908(), start, end);
        double len = end.method_1020(start).method_1033();
        double limit = block == null ? 1 : len == 0 ? 0 : block.method_17784().method_1020(start).method_1033() / len;
        class_1297 nearest = null;
        double best = limit;
        class_238 sweep = new class_238(start.field_1352, start.field_1351, start.field_1350, end.field_1352, end.field_1351, end.field_1350).method_1014(2.0);
        for (class_1297 e : method_37908().method_8390(class_1297.class, sweep, e -> e != this && method_26958(e))) {
            double t = StandInRay.entity(e, start, end);
            if (t >= 0 && t <= best) { best = t; nearest = e; }
        }
        if (nearest != null) {
            method_7454(new class_3966(nearest, start.method_35590(end, best)));
            if (!method_31481() && !standInStuck()) method_33574(end);
        } else if (block != null) {
            method_24920(block);
        } else {
            method_33574(end);
        }
    }
}
