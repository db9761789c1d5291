// Stand-in for Minecraft's EntityModelLoader (class_5599), so the mod runs outside the game.
package net.minecraft;

/** The model data of each layer, built at the client's resource reload from the registered providers. */
public class class_5599 {
    private final java.util.Map<class_5601, class_5607> models = new java.util.HashMap<>();

    public void standInReload(java.util.Map<class_5601, java.util.function.Supplier<class_5607>> providers) {
        models.clear();
        providers.forEach((layer, provider) -> models.put(layer, provider.get()));
    }

    public class_630 method_32072(class_5601 a0) {
        class_5607 data = models.get(a0);
        if (data == null) throw new IllegalArgumentException("No model for layer " + a0);
        return data.standInCreateModel();
    }
}
