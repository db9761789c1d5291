// Stand-in for Minecraft's Frustum (class_4604), so the mod runs outside the game.
package net.minecraft;

public class class_4604 {
    public boolean method_23093(class_238 a0) { throw new UnsupportedOperationException("stand-in"); }
}
