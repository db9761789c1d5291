// Stand-in for Minecraft's HeldItemRenderer (class_759), so the mod runs outside the game.
package net.minecraft;

public class class_759 {
    public class_1799 field_4047;
    public class_1799 field_4048;
    public class_310 field_4050;
}
