// Stand-in for Minecraft's DamageTypeTags (class_8103), so the mod runs outside the game.
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = new class_6862<>(new class_2960("damage_type"), new class_2960("bypasses_invulnerability"));
}
