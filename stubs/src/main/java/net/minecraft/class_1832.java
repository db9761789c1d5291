// Stand-in for Minecraft's ToolMaterial (class_1832), so the mod runs outside the game.
package net.minecraft;

public interface class_1832 {
    public float method_8027();
}
