// Stand-in for Minecraft's StructureContext (class_6625), so the mod runs outside the game.
package net.minecraft;

public record class_6625(class_3485 comp_135) {
}
