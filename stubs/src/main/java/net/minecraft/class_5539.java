// Stand-in for Minecraft's HeightLimitView (class_5539), so the mod runs outside the game.
package net.minecraft;

public interface class_5539 {
    public int method_31600();
    public int method_31607();
}
