// Stand-in for Minecraft's StructureAccessor (class_5138), so the mod runs outside the game.
package net.minecraft;

public class class_5138 {
}
