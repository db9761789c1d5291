// Stand-in for Minecraft's TrackedData (class_2940), so the mod runs outside the game.
package net.minecraft;

public class class_2940<T> {
}
