// Stand-in for Minecraft's NoiseConfig (class_7138), so the mod runs outside the game.
package net.minecraft;

public class class_7138 {
    public class_6574 method_41560(class_2960 a0) { throw new UnsupportedOperationException("stand-in"); }
}
