// Stand-in for Minecraft's EntityAttributeInstance (class_1324), so the mod runs outside the game.
package net.minecraft;

public class class_1324 {
    private double base;
    private final java.util.Set<class_1322> modifiers = new java.util.LinkedHashSet<>();

    public class_1324(class_1320 attribute, double base) {
        this.base = base;
    }

    public void method_6192(double value) { base = value; }
    public java.util.Set<class_1322> method_6195() { return java.util.Collections.unmodifiableSet(modifiers); }
    public double method_6201() { return base; }
    public void method_6203() { modifiers.clear(); }
    /**
     * The sum is not clamped to the attribute's range, as Minecraft's is.
     */
    public double method_6194() { double v = base; for (class_1322 m : modifiers) v += m.amount(); return v; }
}
