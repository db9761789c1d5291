// Stand-in for Minecraft's TextFieldWidget (class_342), so the mod runs outside the game.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_1863(java.util.function.Consumer<String> changedListener) { throw new UnsupportedOperationException("stand-in"); }
    public void method_1870(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_1880(int a0) { throw new UnsupportedOperationException("stand-in"); }
    public String method_1882() { throw new UnsupportedOperationException("stand-in"); }
    public void method_1888(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_47404(class_2561 a0) { throw new UnsupportedOperationException("stand-in"); }
}
