// Stand-in for Minecraft's EntityAttributes (class_5134), so the mod runs outside the game.
package net.minecraft;

/**
 * Each attribute has only a key and a default here, while the game's attributes also have bounds.
 */
public final class class_5134 {
    public static final class_1320 field_23724 = new class_1320("attribute.name.generic.armor", 0.0);
    public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 2.0);
    public static final class_1320 field_23719 = new class_1320("attribute.name.generic.movement_speed", 0.7);
    public static final class_1320 field_23718 = new class_1320("attribute.name.generic.knockback_resistance", 0.0);
    public static final class_1320 field_23717 = new class_1320("attribute.name.generic.follow_range", 32.0);
    public static final class_1320 field_23716 = new class_1320("attribute.name.generic.max_health", 20.0);
}
