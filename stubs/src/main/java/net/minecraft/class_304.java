// Stand-in for Minecraft's KeyBinding (class_304), so the mod runs outside the game.
package net.minecraft;

/** A key: held or not, and the presses not yet taken by wasPressed. */
public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public String standInKey() { return translationKey; }
    /** The player presses (down true, counted once) or releases the key. */
    public void standInSet(boolean down) { if (down && !pressed) timesPressed++; pressed = down; }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
    /** The bound key's name: the character of a printable key code. */
    public class_2561 method_16007() { return class_2561.method_43470(String.valueOf((char) code)); }
}
