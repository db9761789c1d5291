// Stand-in for Minecraft's Enchantments (class_1893), so the mod runs outside the game.
package net.minecraft;

public final class class_1893 {
    public static final class_1887 field_9126 = new class_1887(new class_2960("flame"));
    public static final class_1887 field_9116 = new class_1887(new class_2960("punch"));
    public static final class_1887 field_9103 = new class_1887(new class_2960("power"));
}
