// Stand-in for Minecraft's Formatting (class_124), so the mod runs outside the game.
package net.minecraft;

public enum class_124 {
    field_1054, field_1062, field_1063, field_1075, field_1080;
}
