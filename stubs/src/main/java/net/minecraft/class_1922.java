// Stand-in for Minecraft's BlockView (class_1922), so the mod runs outside the game.
package net.minecraft;

public interface class_1922 extends class_5539 {
    public class_2680 method_8320(class_2338 a0);
    public class_2586 method_8321(class_2338 a0);
}
