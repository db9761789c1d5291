// Stand-in for Minecraft's BlockRenderType (class_2464), so the mod runs outside the game.
package net.minecraft;

public enum class_2464 {
    field_11458;
}
