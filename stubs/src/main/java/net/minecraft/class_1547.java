// Stand-in for Minecraft's AbstractSkeletonEntity (class_1547), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1547 extends class_1588 implements class_1603 {
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    /** A plain arrow owned by this skeleton, at eye height less 0.1. */
    protected class_1665 method_6996(class_1799 arrow, float damageModifier) {
        class_1667 projectile = new class_1667(null, method_37908());
        projectile.method_7432(this);
        projectile.method_5814(method_23317(), method_23320() - 0.1, method_23321());
        projectile.method_7435(this, damageModifier);
        return projectile;
    }
    public static class_5132.class_5133 method_26905() { return class_5132.standInLiving(true, true); }
    /** Shoots an arrow from method_6996 at the target's mid-height (speed 1.6) and spawns it. */
    public void method_7105(class_1309 target, float pullProgress) {
        class_1665 projectile = method_6996(method_6047(), pullProgress);
        class_243 aim = target.method_19538().method_1031(0, target.method_17682() / 2, 0).method_1020(projectile.method_19538());
        projectile.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 1.6F, 0F);
        method_37908().method_8649(projectile);
    }
}
