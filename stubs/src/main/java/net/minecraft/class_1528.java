// Stand-in for Minecraft's WitherEntity (class_1528), so the mod runs outside the game.
package net.minecraft;

public class class_1528 extends class_1588 implements class_1603 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26904() { return class_5132.standInLiving(true, true); }
    /** Skull shots are not rebuilt (no AI calls this in the stand-in). */
    public void method_7105(class_1309 a0, float a1) { }
    /** Skull shots are not rebuilt. */
    private void method_6877(int headIndex, double targetX, double targetY, double targetZ, boolean charged) { }
}
