// Stand-in for Minecraft's StatusEffects (class_1294), so the mod runs outside the game.
package net.minecraft;

/**
 * Only nine effects, each with color 0; Minecraft's StatusEffects has many more, each with its own
 * color.
 */
public final class class_1294 {
    public static final class_1291 field_5923 = new class_1291(class_4081.field_18271, 0, "water_breathing");
    public static final class_1291 field_5922 = new class_1291(class_4081.field_18271, 0, "saturation");
    public static final class_1291 field_5920 = new class_1291(class_4081.field_18272, 0, "wither");
    public static final class_1291 field_5919 = new class_1291(class_4081.field_18272, 0, "blindness");
    public static final class_1291 field_5918 = new class_1291(class_4081.field_18271, 0, "fire_resistance");
    public static final class_1291 field_5911 = new class_1291(class_4081.field_18272, 0, "weakness");
    public static final class_1291 field_5909 = new class_1291(class_4081.field_18272, 0, "slowness");
    public static final class_1291 field_5904 = new class_1291(class_4081.field_18271, 0, "speed");
    public static final class_1291 field_5899 = new class_1291(class_4081.field_18272, 0, "poison");
}
