// Stand-in for Minecraft's KeyBinding (class_304), so the mod runs outside the game.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() { throw new UnsupportedOperationException("stand-in"); }
    public boolean method_1436() { throw new UnsupportedOperationException("stand-in"); }
    public class_2561 method_16007() { throw new UnsupportedOperationException("stand-in"); }
}
