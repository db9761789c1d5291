// Stand-in for Minecraft's Goal (class_1352), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1352 {
    /** Goals are kept, never run: AI is not rebuilt. */
    public void method_6268() { }
}
