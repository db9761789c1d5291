// Stand-in for Minecraft's PropertyDelegate (class_3913), so the mod runs outside the game.
package net.minecraft;

public interface class_3913 {
    public int method_17390(int a0);
    public void method_17391(int a0, int a1);
    public int method_17389();
}
