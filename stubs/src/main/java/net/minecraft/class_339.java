// Stand-in for Minecraft's ClickableWidget (class_339), so the mod runs outside the game.
package net.minecraft;

/** A widget at a place: drawn (its message) while visible, clicked with the left button while also active. */
public abstract class class_339 implements class_4068, class_364 {
    public boolean field_22763 = true;
    public boolean field_22764 = true;

    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;
    protected class_7919 tooltip;
    boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int standInX() { return x; }
    public int standInY() { return y; }
    public class_2561 standInMessage() { return message; }
    public void method_25355(class_2561 a0) { message = a0; }
    public int method_25368() { return width; }
    public void method_47400(class_7919 a0) { tooltip = a0; }
    @Override public boolean method_25370() { return focused; }
    public void method_25394(class_332 a0, int a1, int a2, float a3) {
        if (!field_22764) return;
        // A flat fill and inset message stand in for the game's widget texture.
        a0.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF3C3C3C : 0xFF1E1E1E);
        a0.method_27535(null, standInShown(), x + 4, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
    protected class_2561 standInShown() { return message; }
    protected void standInClick(double mouseX, double mouseY) { }
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !field_22764 || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // No click sound plays here; the game plays one before handling the click.
        standInClick(mouseX, mouseY);
        return true;
    }
}
