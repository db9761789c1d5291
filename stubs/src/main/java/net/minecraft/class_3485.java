// Stand-in for Minecraft's StructureTemplateManager (class_3485), so the mod runs outside the game.
package net.minecraft;

public class class_3485 {
}
