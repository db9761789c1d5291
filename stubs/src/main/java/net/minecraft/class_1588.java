// Stand-in for Minecraft's HostileEntity (class_1588), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /** No light or difficulty is simulated: a hostile may spawn where the block below is not air. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) { return !world.method_8320(pos.method_10074()).method_26215(); }
    public static class_5132.class_5133 method_26918() { return class_5132.standInLiving(true, true); }
}
