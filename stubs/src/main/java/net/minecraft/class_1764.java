// Stand-in for Minecraft's CrossbowItem (class_1764), so the mod runs outside the game.
package net.minecraft;

public class class_1764 extends class_1811 {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    public int method_24792() { return 8; }
}
