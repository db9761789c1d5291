// Stand-in for Fabric API's IdentifiableResourceReloadListener, so the mod runs outside the game.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;

public interface IdentifiableResourceReloadListener {
    class_2960 getFabricId();
}
