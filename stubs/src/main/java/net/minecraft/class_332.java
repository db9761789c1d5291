// Stand-in for Minecraft's DrawContext (class_332), so the mod runs outside the game.
package net.minecraft;

/**
 * Draws nothing: keeps the text drawn (string, screen position, colour), the fills (x1, y1, x2, y2, colour), how many
 * borders, the item stacks and the tooltips; positions are moved by the offset a handled screen sets for its foreground.
 */
public class class_332 {
    public record Drawn(String text, int x, int y, int color) {
    }

    public final java.util.List<Drawn> texts = new java.util.ArrayList<>();
    public final java.util.List<int[]> fills = new java.util.ArrayList<>();
    public final java.util.List<class_1799> items = new java.util.ArrayList<>();
    public final java.util.List<String> tooltips = new java.util.ArrayList<>();
    public int borders;
    private final int width, height;
    private int dx, dy, scissors;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void standInOffset(int x, int y) { dx = x; dy = y; }
    public boolean standInShows(String text) { return texts.stream().anyMatch(t -> t.text.contains(text)); }

    private int text(Object text, int x, int y, int color) {
        String s = class_327.string(text);
        texts.add(new Drawn(s, x + dx, y + dy, color));
        return x + s.length() * 6;
    }

    public void method_25294(int a0, int a1, int a2, int a3, int a4) { fills.add(new int[]{a0 + dx, a1 + dy, a2 + dx, a3 + dy, a4}); }
    public int method_25303(class_327 a0, String a1, int a2, int a3, int a4) { return text(a1, a2, a3, a4); }
    public int method_27535(class_327 a0, class_2561 a1, int a2, int a3, int a4) { return text(a1, a2, a3, a4); }
    public int method_35720(class_327 a0, class_5481 a1, int a2, int a3, int a4) { return text(a1, a2, a3, a4); }
    public void method_44379(int a0, int a1, int a2, int a3) { scissors++; }
    public void method_44380() { if (scissors-- == 0) throw new IllegalStateException("Scissor stack underflow"); }
    public void method_49601(int a0, int a1, int a2, int a3, int a4) { borders++; }
    public int method_51421() { return width; }
    public void method_51427(class_1799 a0, int a1, int a2) { items.add(a0); }
    /** The count overlay: the stack's count, when it is not 1. */
    public void method_51431(class_327 a0, class_1799 a1, int a2, int a3) { if (!a1.method_7960() && a1.method_7947() != 1) text(a1.method_7947(), a2 + 17 - 6, a3 + 9, 0xFFFFFF); }
    public int method_51433(class_327 a0, String a1, int a2, int a3, int a4, boolean a5) { return text(a1, a2, a3, a4); }
    public void method_51434(class_327 textRenderer, java.util.List<class_2561> text, int x, int y) { tooltips.add(String.join("\n", text.stream().map(class_2561::getString).toList())); }
    public int method_51439(class_327 a0, class_2561 a1, int a2, int a3, int a4, boolean a5) { return text(a1, a2, a3, a4); }
    public int method_51443() { return height; }
    public void method_51446(class_327 a0, class_1799 a1, int a2, int a3) { tooltips.add(a1.method_7964().getString()); }
    public void method_51447(class_327 textRenderer, java.util.List<? extends class_5481> text, int x, int y) { tooltips.add(String.join("\n", text.stream().map(String::valueOf).toList())); }
}
