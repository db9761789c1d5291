// Stand-in for Minecraft's OrderedText (class_5481), so the mod runs outside the game.
package net.minecraft;

public interface class_5481 {
}
