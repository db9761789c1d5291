// Stand-in for Minecraft's ArrayPropertyDelegate (class_3919), so the mod runs outside the game.
package net.minecraft;

public class class_3919 implements class_3913 {
    private final int[] values;

    public class_3919(int size) {
        this.values = new int[size];
    }

    public void method_17391(int a0, int a1) { values[a0] = a1; }
    public int method_17389() { return values.length; }
    public int method_17390(int a0) { return values[a0]; }
}
