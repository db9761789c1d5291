// Stand-in for Fabric API's FabricItem, so the mod runs outside the game.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface FabricItem {
    default boolean allowContinuingBlockBreaking(class_1657 player, class_1799 oldStack, class_1799 newStack) {
        return false;
    }
}
