// Stand-in for Minecraft's ZombieEntity (class_1642), so the mod runs outside the game.
package net.minecraft;

public class class_1642 extends class_1588 {
    public static final class_2940<Boolean> field_7425 = new class_2940<>();
    public int field_7424;
    public int field_7426;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        method_5841().method_12784(field_7425, false);
    }

    /** Conversion in water is not rebuilt: the zombie ticks as a living entity. */
    @Override public void method_5773() { super.method_5773(); }
    /** Zombies may convert in water. */
    protected boolean method_7209() { return true; }
    public boolean method_7206() { return Boolean.TRUE.equals(method_5841().method_12789(field_7425)); }
    public static class_5132.class_5133 method_26940() { return class_5132.standInLiving(true, true); }
}
