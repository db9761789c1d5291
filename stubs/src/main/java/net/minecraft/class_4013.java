// Stand-in for Minecraft's SynchronousResourceReloader (class_4013), so the mod runs outside the game.
package net.minecraft;

public interface class_4013 {
    public void method_14491(class_3300 a0);
}
