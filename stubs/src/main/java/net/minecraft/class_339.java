// Stand-in for Minecraft's ClickableWidget (class_339), so the mod runs outside the game.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    public boolean field_22763;
    public boolean field_22764;

    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 a0) { throw new UnsupportedOperationException("stand-in"); }
    public int method_25368() { throw new UnsupportedOperationException("stand-in"); }
    public void method_47400(class_7919 a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_25394(class_332 a0, int a1, int a2, float a3) { }
}
