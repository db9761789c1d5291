// Stand-in for Minecraft's DrawContext (class_332), so the mod runs outside the game.
package net.minecraft;

public class class_332 {
    public void method_25294(int a0, int a1, int a2, int a3, int a4) { throw new UnsupportedOperationException("stand-in"); }
    public int method_25303(class_327 a0, String a1, int a2, int a3, int a4) { throw new UnsupportedOperationException("stand-in"); }
    public int method_27535(class_327 a0, class_2561 a1, int a2, int a3, int a4) { throw new UnsupportedOperationException("stand-in"); }
    public int method_35720(class_327 a0, class_5481 a1, int a2, int a3, int a4) { throw new UnsupportedOperationException("stand-in"); }
    public void method_44379(int a0, int a1, int a2, int a3) { throw new UnsupportedOperationException("stand-in"); }
    public void method_44380() { throw new UnsupportedOperationException("stand-in"); }
    public void method_49601(int a0, int a1, int a2, int a3, int a4) { throw new UnsupportedOperationException("stand-in"); }
    public int method_51421() { throw new UnsupportedOperationException("stand-in"); }
    public void method_51427(class_1799 a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
    public void method_51431(class_327 a0, class_1799 a1, int a2, int a3) { throw new UnsupportedOperationException("stand-in"); }
    public int method_51433(class_327 a0, String a1, int a2, int a3, int a4, boolean a5) { throw new UnsupportedOperationException("stand-in"); }
    public void method_51434(class_327 textRenderer, java.util.List<class_2561> text, int x, int y) { throw new UnsupportedOperationException("stand-in"); }
    public int method_51439(class_327 a0, class_2561 a1, int a2, int a3, int a4, boolean a5) { throw new UnsupportedOperationException("stand-in"); }
    public int method_51443() { throw new UnsupportedOperationException("stand-in"); }
    public void method_51446(class_327 a0, class_1799 a1, int a2, int a3) { throw new UnsupportedOperationException("stand-in"); }
    public void method_51447(class_327 textRenderer, java.util.List<? extends class_5481> text, int x, int y) { throw new UnsupportedOperationException("stand-in"); }
}
