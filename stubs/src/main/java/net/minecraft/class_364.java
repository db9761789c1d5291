// Stand-in for Minecraft's Element (class_364), so the mod runs outside the game.
package net.minecraft;

/** A GUI element: by default it takes no focus and no input. */
public interface class_364 {
    public default boolean method_25370() { return false; }
    public default boolean method_25401(double a0, double a1, double a2, double a3) { return false; }
    public default boolean method_25402(double a0, double a1, int a2) { return false; }
    public default boolean method_25403(double a0, double a1, int a2, double a3, double a4) { return false; }
    public default boolean method_25404(int a0, int a1, int a2) { return false; }
    public default boolean method_25406(double a0, double a1, int a2) { return false; }
}
