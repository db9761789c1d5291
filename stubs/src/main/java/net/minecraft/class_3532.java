// Stand-in for Minecraft's MathHelper (class_3532), so the mod runs outside the game.
package net.minecraft;

public final class class_3532 {
    public static float method_15362(float a0) { return (float) Math.cos(a0); }
    public static float method_15374(float a0) { return (float) Math.sin(a0); }
    public static float method_17821(float a0, float a1, float a2) { float d = ((a2 - a1) % 360.0F + 540.0F) % 360.0F - 180.0F; return a1 + a0 * d; }
}
