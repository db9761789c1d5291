// Stand-in for Minecraft's TexturedModelData (class_5607), so the mod runs outside the game.
package net.minecraft;

public class class_5607 {
    public static class_5607 method_32110(class_5609 a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
}
