// Stand-in for Minecraft's Drawable (class_4068), so the mod runs outside the game.
package net.minecraft;

public interface class_4068 {
    public void method_25394(class_332 a0, int a1, int a2, float a3);
}
