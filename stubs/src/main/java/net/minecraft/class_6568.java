// Stand-in for Minecraft's ChunkNoiseSampler (class_6568), so the mod runs outside the game.
package net.minecraft;

/** World generation is not rebuilt: only the type, as NoiseChunkGenerator's sampler builder returns it. */
public class class_6568 {
}
