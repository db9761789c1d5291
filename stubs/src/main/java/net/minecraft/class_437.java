// Stand-in for Minecraft's Screen (class_437), so the mod runs outside the game.
package net.minecraft;

/** A screen: its children (drawn in order), the focused one, and the input routed to them. */
public abstract class class_437 implements class_4068, class_364 {
    public class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;

    private final java.util.List<class_364> children = new java.util.ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** What setScreen does: the client, its text renderer and the window size, then init from no children. */
    public void standInInit(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    public java.util.List<? extends class_364> method_25396() { return children; }
    public class_364 method_25399() { return focused; }
    public void standInFocus(class_364 element) {
        if (focused instanceof class_339 old) old.focused = false;
        focused = element;
        if (element instanceof class_339 widget) widget.focused = true;
    }
    public void method_25419() { field_22787.method_1507(null); }
    public void method_25420(class_332 a0, int a1, int a2, float a3) { a0.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    public boolean method_25421() { return true; }
    protected void method_25426() { }
    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) { children.add(drawableElement); return drawableElement; }
    public void method_25394(class_332 a0, int a1, int a2, float a3) { for (class_364 child : children) if (child instanceof class_4068 d) d.method_25394(a0, a1, a2, a3); }

    /** The first child that takes the click gets the focus. */
    @Override public boolean method_25402(double x, double y, int button) {
        for (class_364 child : java.util.List.copyOf(children)) if (child.method_25402(x, y, button)) { standInFocus(child); return true; }
        return false;
    }
    @Override public boolean method_25403(double x, double y, int button, double dx, double dy) { return focused != null && focused.method_25403(x, y, button, dx, dy); }
    @Override public boolean method_25406(double x, double y, int button) { return focused != null && focused.method_25406(x, y, button); }
    /** Escape (256) closes the screen; other keys go to the focused child. */
    @Override public boolean method_25404(int key, int scan, int modifiers) {
        if (key == 256) { method_25419(); return true; }
        return focused != null && focused.method_25404(key, scan, modifiers);
    }
}
