// Stand-in for Minecraft's Registries (class_7923), so the mod runs outside the game.
package net.minecraft;

/**
 * This stub declares only the handful of registries listed here, whereas Minecraft's Registries
 * class declares one for each kind of game content.
 */
public final class class_7923 {
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(key("menu"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(key("block_entity_type"));
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air", class_7924.field_41197);
    public static final class_7922<class_1299<?>> field_41177 = new class_2348<>("pig", key("entity_type"));
    public static final class_7922<class_2248> field_41175 = new class_2348<>("air", key("block"));
    public static final class_2378<class_1291> field_41174 = new class_2370<>(key("mob_effect"));
    public static final class_2378<class_3414> field_41172 = new class_2370<>(key("sound_event"));
    public static final class_2378<class_7151<?>> field_41147 = new class_2370<>(key("worldgen/structure_type"));
    public static final class_2378<class_3773> field_41146 = new class_2370<>(key("worldgen/structure_piece"));
    public static final class_2378<class_3031<?>> field_41144 = new class_2370<>(key("worldgen/feature"));

    static {
        // The game's own items (air first) are registered as soon as the registries exist.
        class_1802.bootstrap();
    }

    private static <T> class_5321<class_2378<T>> key(String id) { return new class_5321<>(new class_2960("root"), new class_2960(id)); }
}
