// Stand-in for Minecraft's EnchantmentHelper (class_1890), so the mod runs outside the game.
package net.minecraft;

public final class class_1890 {
    // The level stored for this enchantment in the stack's "Enchantments" list, 0 when absent.
    public static int method_8225(class_1887 a0, class_1799 a1) {
        if (a1.method_7960() || !a1.method_7985()) return 0;
        class_2499 list = a1.method_7969().method_10554("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (a0.id.equals(class_2960.method_12829(entry.method_10558("id")))) return Math.max(0, Math.min(255, entry.method_10550("lvl")));
        }
        return 0;
    }
}
