// Stand-in for Minecraft's Blender (class_6748), so the mod runs outside the game.
package net.minecraft;

public class class_6748 {
}
