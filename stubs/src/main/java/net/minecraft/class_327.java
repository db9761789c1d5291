// Stand-in for Minecraft's TextRenderer (class_327), so the mod runs outside the game.
package net.minecraft;

public class class_327 {
    public int method_1727(String a0) { throw new UnsupportedOperationException("stand-in"); }
    public java.util.List<class_5481> method_1728(class_5348 text, int width) { throw new UnsupportedOperationException("stand-in"); }
    public String method_27523(String a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
    public int method_27525(class_5348 a0) { throw new UnsupportedOperationException("stand-in"); }
}
