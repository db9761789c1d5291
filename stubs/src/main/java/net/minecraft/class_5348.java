// Stand-in for Minecraft's StringVisitable (class_5348), so the mod runs outside the game.
package net.minecraft;

public interface class_5348 {
}
