// Stand-in for Minecraft's DefaultParticleType (class_2400), so the mod runs outside the game.
package net.minecraft;

public class class_2400 implements class_2394 {
}
