// Stand-in for Minecraft's Random (class_5819), so the mod runs outside the game.
package net.minecraft;

public interface class_5819 {
    public static class_5819 method_43047() { return new class_2919(new java.util.Random().nextLong()); }
    public int method_43048(int a0);
    public long method_43055();
    public float method_43057();
    public double method_43058();
}
