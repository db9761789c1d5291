// Stand-in for Minecraft's ModelPart (class_630), so the mod runs outside the game.
package net.minecraft;

public final class class_630 {
    public float field_3654;
    public float field_3655;
    public boolean field_3665;
    public float field_3674;
    public float field_3675;
    public float field_37938;
    public float field_37939;
    public float field_37940;

    public class_630 method_32086(String a0) { throw new UnsupportedOperationException("stand-in"); }
    public java.util.stream.Stream<class_630> method_32088() { throw new UnsupportedOperationException("stand-in"); }
    public boolean method_41919(String a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_41923() { throw new UnsupportedOperationException("stand-in"); }
}
