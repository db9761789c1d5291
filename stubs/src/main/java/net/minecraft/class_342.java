// Stand-in for Minecraft's TextFieldWidget (class_342), so the mod runs outside the game.
package net.minecraft;

/** Text up to the max length, told to the changed listener; typing needs focus and an editable field. */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private class_2561 placeholder;
    private java.util.function.Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String a0) {
        text = a0.length() > maxLength ? a0.substring(0, maxLength) : a0;
        if (changedListener != null) changedListener.accept(text);
    }
    public void method_1863(java.util.function.Consumer<String> changedListener) { this.changedListener = changedListener; }
    public void method_1870(boolean a0) { }
    public void method_1880(int a0) { maxLength = a0; if (text.length() > a0) method_1852(text); }
    public String method_1882() { return text; }
    public void method_1888(boolean a0) { editable = a0; }
    public void method_47404(class_2561 a0) { placeholder = a0; }
    /** The player types at the end of the text. */
    public void standInType(String typed) { if (editable && focused) method_1852(text + typed); }
    @Override protected class_2561 standInShown() { return text.isEmpty() && placeholder != null ? placeholder : class_2561.method_43470(text); }
}
