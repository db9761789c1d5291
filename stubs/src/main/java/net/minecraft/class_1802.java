// Stand-in for Minecraft's Items (class_1802), so the mod runs outside the game.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793().method_24359()));
    public static final class_1792 field_8528 = register("stone_sword", new class_1829(() -> 4.0F, 3, -2.4F, new class_1792.class_1793()));
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    /**
     * The game's bow has 384 durability; this one is not damageable.
     */
    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793()));

    static void bootstrap() { }
    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }
}
