// Stand-in for Minecraft's ItemConvertible (class_1935), so the mod runs outside the game.
package net.minecraft;

public interface class_1935 {
    public class_1792 method_8389();
}
