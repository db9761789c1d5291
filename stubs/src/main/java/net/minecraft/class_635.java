// Stand-in for Minecraft's ClientLoginNetworkHandler (class_635), so the mod runs outside the game.
package net.minecraft;

public class class_635 {
}
