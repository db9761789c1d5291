// Stand-in for Minecraft's TexturedModelData (class_5607), so the mod runs outside the game.
package net.minecraft;

/** Model data with its texture size; each model made from it is a fresh part tree. */
public class class_5607 {
    private final class_5609 data;
    public final int textureWidth, textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static class_5607 method_32110(class_5609 a0, int a1, int a2) { return new class_5607(a0, a1, a2); }
    public class_630 standInCreateModel() { return data.method_32111().createPart(); }
}
