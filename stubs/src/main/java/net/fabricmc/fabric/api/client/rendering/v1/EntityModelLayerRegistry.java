// Stand-in for Fabric API's EntityModelLayerRegistry, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new HashMap<>();

    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        PROVIDERS.put(modelLayer, provider);
    }

    /** The model data of each layer, made when the client's resources load. */
    public static Map<class_5601, java.util.function.Supplier<class_5607>> standInProviders() {
        Map<class_5601, java.util.function.Supplier<class_5607>> providers = new HashMap<>();
        PROVIDERS.forEach((layer, provider) -> providers.put(layer, provider::createModelData));
        return providers;
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
