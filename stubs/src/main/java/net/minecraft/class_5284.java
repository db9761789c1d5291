// Stand-in for Minecraft's ChunkGeneratorSettings (class_5284), so the mod runs outside the game.
package net.minecraft;

public class class_5284 {
}
