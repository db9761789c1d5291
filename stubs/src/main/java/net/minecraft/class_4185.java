// Stand-in for Minecraft's ButtonWidget (class_4185), so the mod runs outside the game.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override protected void standInClick(double mouseX, double mouseY) { onPress.onPress(this); }
    public static class_4185.class_7840 method_46430(class_2561 a0, class_4185.class_4241 a1) { return new class_7840(a0, a1); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /**
     * Unlike Minecraft's ButtonWidget.Builder, this builder has no tooltip or narration setting
     * and keeps only message, press action and bounds.
     */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
        public class_4185.class_7840 method_46434(int a0, int a1, int a2, int a3) { this.x = a0; this.y = a1; this.width = a2; this.height = a3; return this; }
    }
}
