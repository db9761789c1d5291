// Stand-in for Minecraft's Rarity (class_1814), so the mod runs outside the game.
package net.minecraft;

public enum class_1814 {
    field_8904;
}
