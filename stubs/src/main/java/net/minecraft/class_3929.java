// Stand-in for Minecraft's HandledScreens (class_3929), so the mod runs outside the game.
package net.minecraft;

/** Screen providers by screen handler type. */
public final class class_3929 {
    private static final java.util.Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new java.util.HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3929.class_3930<M, U> provider) { PROVIDERS.put(type, provider); }

    /** The client half of a handler the server opened gets the screen registered for its type, set on the client; false when none is. */
    @SuppressWarnings("unchecked")
    public static <H extends class_1703> boolean standInOpen(H handler, class_310 client, class_2561 title) {
        class_3930<H, ?> provider = (class_3930<H, ?>) PROVIDERS.get(handler.method_17358());
        if (provider == null) return false;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
        return true;
    }

    public interface class_3930<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 playerInventory, class_2561 title);
    }
}
