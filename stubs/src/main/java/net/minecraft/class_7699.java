// Stand-in for Minecraft's FeatureSet (class_7699), so the mod runs outside the game.
package net.minecraft;

public final class class_7699 {
}
