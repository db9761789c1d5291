// Stand-in for Minecraft's TextRenderer (class_327), so the mod runs outside the game.
package net.minecraft;

/** No font: every character is 6 px wide; wrapped lines break at spaces. */
public class class_327 {
    public int method_1727(String a0) { return a0.codePointCount(0, a0.length()) * 6; }
    public int method_27525(class_5348 a0) { return method_1727(string(a0)); }
    public String method_27523(String a0, int a1) { int n = Math.max(0, a1 / 6); return a0.codePointCount(0, a0.length()) <= n ? a0 : a0.substring(0, a0.offsetByCodePoints(0, n)); }

    public java.util.List<class_5481> method_1728(class_5348 text, int width) {
        java.util.List<class_5481> lines = new java.util.ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Words split only at spaces and a word wider than the width stays whole; the game also
        // breaks overlong words and keeps styles.
        for (String word : string(text).split(" ")) {
            if (line.length() > 0 && method_1727(line + " " + word) > width) {
                lines.add(ordered(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(ordered(line.toString()));
        return lines;
    }

    static String string(Object text) { return text instanceof class_2561 t ? t.getString() : String.valueOf(text); }
    private static class_5481 ordered(String s) { return new class_5481() { @Override public String toString() { return s; } }; }
}
