// Stand-in for Minecraft's ParticleTypes (class_2398), so the mod runs outside the game.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_29644 = new class_2400();
    public static final class_2400 field_22246 = new class_2400();
    public static final class_2400 field_11221 = new class_2400();
    public static final class_2400 field_11215 = new class_2400();
    public static final class_2400 field_11207 = new class_2400();
}
