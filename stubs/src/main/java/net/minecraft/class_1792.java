// Stand-in for Minecraft's Item (class_1792), so the mod runs outside the game.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public final int method_7882() {
        return maxCount;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
