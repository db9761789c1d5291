// Stand-in for Minecraft's ParticleEffect (class_2394), so the mod runs outside the game.
package net.minecraft;

public interface class_2394 {
}
