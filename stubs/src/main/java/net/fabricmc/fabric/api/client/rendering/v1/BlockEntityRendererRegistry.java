// Stand-in for Fabric API's BlockEntityRendererRegistry, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> blockEntityRendererFactory) {
        FACTORIES.put(blockEntityType, blockEntityRendererFactory);
    }

    /**
     * Stub-only; an unmodifiable snapshot, throwing if any registered key or factory is null.
     */
    public static Map<class_2591<?>, class_5614<?>> standInFactories() {
        return Map.copyOf(FACTORIES);
    }
}
