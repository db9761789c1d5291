// Stand-in for Minecraft's TridentItem (class_1835), so the mod runs outside the game.
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }

    public int method_7881(class_1799 stack) { return 72000; }
}
