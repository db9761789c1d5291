// Stand-in for Minecraft's Element (class_364), so the mod runs outside the game.
package net.minecraft;

public interface class_364 {
    public default boolean method_25370() { throw new UnsupportedOperationException("stand-in"); }
    public default boolean method_25401(double a0, double a1, double a2, double a3) { throw new UnsupportedOperationException("stand-in"); }
    public default boolean method_25402(double a0, double a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
    public default boolean method_25403(double a0, double a1, int a2, double a3, double a4) { throw new UnsupportedOperationException("stand-in"); }
    public default boolean method_25404(int a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
    public default boolean method_25406(double a0, double a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
}
