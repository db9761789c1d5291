// Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908), so the mod runs outside the game.
package net.minecraft;

public interface class_3908 extends class_3914 {
    public class_2561 method_5476();
}
