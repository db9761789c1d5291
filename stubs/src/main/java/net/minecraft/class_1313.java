// Stand-in for Minecraft's MovementType (class_1313), so the mod runs outside the game.
package net.minecraft;

public enum class_1313 {
    ;
}
