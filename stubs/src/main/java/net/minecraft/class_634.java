// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634), so the mod runs outside the game.
package net.minecraft;

public class class_634 {
}
