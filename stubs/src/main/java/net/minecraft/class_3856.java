// Stand-in for Minecraft's FlyingItemEntity (class_3856), so the mod runs outside the game.
package net.minecraft;

public interface class_3856 {
    public class_1799 method_7495();
}
