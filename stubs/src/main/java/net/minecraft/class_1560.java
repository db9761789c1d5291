// Stand-in for Minecraft's EndermanEntity (class_1560), so the mod runs outside the game.
package net.minecraft;

public class class_1560 extends class_1588 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26910() { return class_5132.standInLiving(true, true); }
}
