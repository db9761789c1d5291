// Stand-in for Fabric API's ItemApiLookup, so the mod runs outside the game.
package net.fabricmc.fabric.api.lookup.v1.item;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class ItemApiLookup<A, C> {
    private static final Map<class_2960, ItemApiLookup<?, ?>> LOOKUPS = new ConcurrentHashMap<>();
    private final class_2960 id;
    private final Class<A> apiClass;
    private final Class<C> contextClass;
    private final List<ItemApiProvider<A, C>> fallbackProviders = new CopyOnWriteArrayList<>();

    private ItemApiLookup(class_2960 id, Class<A> apiClass, Class<C> contextClass) {
        this.id = id;
        this.apiClass = apiClass;
        this.contextClass = contextClass;
    }

    /** The same lookup for the same id. */
    @SuppressWarnings("unchecked")
    public static <A, C> ItemApiLookup<A, C> get(class_2960 lookupId, Class<A> apiClass, Class<C> contextClass) {
        // Fabric rejects reusing an id with other classes; here the first lookup for the id is
        // returned regardless.
        return (ItemApiLookup<A, C>) LOOKUPS.computeIfAbsent(lookupId, id -> new ItemApiLookup<>(id, apiClass, contextClass));
    }

    public void registerFallback(ItemApiProvider<A, C> provider) {
        fallbackProviders.add(provider);
    }

    /** The fallbacks in order; the first non-null answer, or null. */
    public A find(class_1799 itemStack, C context) {
        A api = null;
        // Fabric asks item-specific providers before fallbacks; only fallbacks exist here.
        for (int i = 0; api == null && i < fallbackProviders.size(); i++) api = fallbackProviders.get(i).find(itemStack, context);
        return api;
    }

    @FunctionalInterface
    public interface ItemApiProvider<A, C> {
        A find(class_1799 itemStack, C context);
    }
}
