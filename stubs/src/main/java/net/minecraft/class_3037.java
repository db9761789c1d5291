// Stand-in for Minecraft's FeatureConfig (class_3037), so the mod runs outside the game.
package net.minecraft;

public interface class_3037 {
}
