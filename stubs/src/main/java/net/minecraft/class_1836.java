// Stand-in for Minecraft's TooltipContext (class_1836), so the mod runs outside the game.
package net.minecraft;

public interface class_1836 {
}
