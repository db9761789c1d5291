// Stand-in for Minecraft's Screen (class_437), so the mod runs outside the game.
package net.minecraft;

public abstract class class_437 implements class_4068, class_364 {
    public class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public java.util.List<? extends class_364> method_25396() { throw new UnsupportedOperationException("stand-in"); }
    public class_364 method_25399() { throw new UnsupportedOperationException("stand-in"); }
    public void method_25419() { throw new UnsupportedOperationException("stand-in"); }
    public void method_25420(class_332 a0, int a1, int a2, float a3) { throw new UnsupportedOperationException("stand-in"); }
    public boolean method_25421() { throw new UnsupportedOperationException("stand-in"); }
    protected void method_25426() { }
    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) { throw new UnsupportedOperationException("stand-in"); }
    public void method_25394(class_332 a0, int a1, int a2, float a3) { }
}
