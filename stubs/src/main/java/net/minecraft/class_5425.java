// Stand-in for Minecraft's ServerWorldAccess (class_5425), so the mod runs outside the game.
package net.minecraft;

public interface class_5425 extends class_1936 {
    public class_3218 method_8410();
}
