// Stand-in for Minecraft's Difficulty (class_1267), so the mod runs outside the game.
package net.minecraft;

public enum class_1267 {
    field_5802, field_5807;
}
