// Stand-in for Minecraft's Chunk (class_2791), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2791 {
    protected class_2791(class_1923 pos) {
    }
}
