// Stand-in for Minecraft's LifecycledResourceManager (class_6860), so the mod runs outside the game.
package net.minecraft;

public interface class_6860 extends class_3300 {
}
