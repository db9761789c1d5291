// Stand-in for Minecraft's EntityData (class_1315), so the mod runs outside the game.
package net.minecraft;

public interface class_1315 {
}
