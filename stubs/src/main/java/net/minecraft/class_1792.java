// Stand-in for Minecraft's Item (class_1792), so the mod runs outside the game.
package net.minecraft;

public class class_1792 implements class_1935, net.fabricmc.fabric.api.item.v1.FabricItem {
    final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public class_1792 method_8389() { return this; }
    public int getMaxCount() { return settings.maxDamage > 0 ? 1 : settings.maxCount; }
    public int getMaxDamage() { return settings.maxDamage; }
    public boolean isDamageable() { return settings.maxDamage > 0; }
    public boolean isFood() { return settings.food != null; }
    public String getTranslationKey() { class_2960 id = class_7923.field_41178.method_10221(this); return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832().replace('/', '.'); }
    @Override public String toString() { class_2960 id = class_7923.field_41178.method_10221(this); return id == null ? getClass().getSimpleName() : id.toString(); }

    // Food starts being eaten; everything else passes with the held stack.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        if (!isFood()) return class_1271.pass(held);
        // Eating starts regardless of hunger; the game fails the use when the player cannot eat
        // food that is not always edible.
        user.method_6019(hand);
        return class_1271.method_22428(held);
    }
    public void method_7840(class_1799 a0, class_1937 a1, class_1309 a2, int a3) { }
    public class_2561 method_7848() { return class_2561.method_43471(getTranslationKey()); }
    public void method_7851(class_1799 stack, class_1937 world, java.util.List<class_2561> tooltip, class_1836 context) { }
    public void method_7852(class_1937 a0, class_1309 a1, class_1799 a2, int a3) { }
    public boolean method_7856(class_2680 a0) { return false; }
    // Eating takes one from the stack unless the eater is a creative player.
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Only the count drops here; the game's eating also restores hunger and applies the food's
        // status effects.
        if (isFood() && !(user instanceof class_1657 p && p.method_7337())) stack.method_7934(1);
        return stack;
    }
    public float method_7865(class_1799 a0, class_2680 a1) { return 1.0F; }
    public boolean method_7873(class_1799 a0, class_1309 a1, class_1309 a2) { return false; }
    public boolean method_7879(class_1799 a0, class_1937 a1, class_2680 a2, class_2338 a3, class_1309 a4) { return false; }
    /**
     * Snack foods also take 32 here, where the game gives them 16.
     */
    public int method_7881(class_1799 a0) { return isFood() ? 32 : 0; }
    public boolean method_31567(class_1799 a0) { return a0.isDamaged(); }
    public int method_31569(class_1799 a0) { return isDamageable() ? Math.round(13.0F - a0.getDamage() * 13.0F / settings.maxDamage) : 13; }
    public int method_31571(class_1799 a0) { float left = isDamageable() ? Math.max(0.0F, 1.0F - (float) a0.getDamage() / settings.maxDamage) : 1.0F; return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF; }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_4174 food;

        public class_1792.class_1793 method_7889(int a0) { this.maxCount = a0; return this; }
        public class_1792.class_1793 method_7894(class_1814 a0) { return this; }
        public class_1792.class_1793 method_19265(class_4174 a0) { this.food = a0; return this; }
        public class_1792.class_1793 method_24359() { return this; }
        public class_1792.class_1793 maxDamage(int a0) { this.maxDamage = a0; this.maxCount = 1; return this; }
    }
}
