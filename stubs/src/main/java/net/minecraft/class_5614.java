// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614), so the mod runs outside the game.
package net.minecraft;

public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5614.class_5615 ctx);

    public static class class_5615 {
    }
}
