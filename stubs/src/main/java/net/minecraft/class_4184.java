// Stand-in for Minecraft's Camera (class_4184), so the mod runs outside the game.
package net.minecraft;

public class class_4184 {
    public class_243 method_19326() { throw new UnsupportedOperationException("stand-in"); }
}
