// Stand-in for Minecraft's ScreenHandlerFactory (class_3914), so the mod runs outside the game.
package net.minecraft;

public interface class_3914 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
