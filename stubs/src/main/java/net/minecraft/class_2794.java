// Stand-in for Minecraft's ChunkGenerator (class_2794), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2794 {
    public int method_20402(int a0, int a1, class_2902.class_2903 a2, class_5539 a3, class_7138 a4) { throw new UnsupportedOperationException("stand-in"); }
}
