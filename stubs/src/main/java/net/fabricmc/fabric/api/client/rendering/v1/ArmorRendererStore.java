// Stand-in for Fabric API's armor renderer registry storage, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

final class ArmorRendererStore {
    static final Map<class_1792, ArmorRenderer> RENDERERS = new HashMap<>();

    private ArmorRendererStore() {
    }
}
