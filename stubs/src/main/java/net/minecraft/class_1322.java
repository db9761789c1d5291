// Stand-in for Minecraft's EntityAttributeModifier (class_1322), so the mod runs outside the game.
package net.minecraft;

/** A named amount added to the attribute's base value (the stand-in knows addition only). */
public record class_1322(String name, double amount) {
}
