// Stand-in for Minecraft's Registries (class_7923), so the mod runs outside the game.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, "air");

    static {
        class_2378.method_10230(field_41178, new class_2960("air"), class_1802.field_8162);
    }

    private class_7923() {
    }
}
