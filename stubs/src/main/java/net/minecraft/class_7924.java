// Stand-in for Minecraft's RegistryKeys (class_7924), so the mod runs outside the game.
package net.minecraft;

/**
 * Only five registry keys exist here, whereas Minecraft's RegistryKeys declares one for each
 * registry.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1761>> field_44688 = new class_5321<>(new class_2960("root"), new class_2960("item_group"));
    public static final class_5321<class_2378<class_8110>> field_42534 = new class_5321<>(new class_2960("root"), new class_2960("damage_type"));
    public static final class_5321<class_2378<class_5284>> field_41243 = new class_5321<>(new class_2960("root"), new class_2960("worldgen/noise_settings"));
    public static final class_5321<class_2378<class_1937>> field_41223 = new class_5321<>(new class_2960("root"), new class_2960("dimension"));
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(new class_2960("root"), new class_2960("item"));
}
