// Stand-in for Minecraft's DataFixTypes (class_4284), so the mod runs outside the game.
package net.minecraft;

public enum class_4284 {
    field_45077;
}
