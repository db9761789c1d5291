// Stand-in for Minecraft's SpawnReason (class_3730), so the mod runs outside the game.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16471;
}
