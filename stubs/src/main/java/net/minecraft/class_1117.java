// Stand-in for Minecraft's TickableSoundInstance (class_1117), so the mod runs outside the game.
package net.minecraft;

public interface class_1117 extends class_1113 {
    public void method_16896();
    boolean standInDone();
}
