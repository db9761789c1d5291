// Stand-in for Minecraft's RandomSplitter (class_6574), so the mod runs outside the game.
package net.minecraft;

public interface class_6574 {
    public class_5819 method_38418(int a0, int a1, int a2);
}
