// Stand-in for Minecraft's VerticalBlockSample (class_4966), so the mod runs outside the game.
package net.minecraft;

public class class_4966 {
}
