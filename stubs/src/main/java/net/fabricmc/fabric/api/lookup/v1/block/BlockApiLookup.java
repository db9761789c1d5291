// Stand-in for Fabric API's BlockApiLookup, so the mod runs outside the game.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

public final class BlockApiLookup<A, C> {
    private static final Map<class_2960, BlockApiLookup<?, ?>> LOOKUPS = new ConcurrentHashMap<>();
    private final class_2960 id;
    private final Class<A> apiClass;
    private final Class<C> contextClass;
    private final Map<class_2591<?>, BiFunction<?, C, ? extends A>> blockEntityProviders = new ConcurrentHashMap<>();

    private BlockApiLookup(class_2960 id, Class<A> apiClass, Class<C> contextClass) {
        this.id = id;
        this.apiClass = apiClass;
        this.contextClass = contextClass;
    }

    /** The same lookup for the same id. */
    @SuppressWarnings("unchecked")
    public static <A, C> BlockApiLookup<A, C> get(class_2960 lookupId, Class<A> apiClass, Class<C> contextClass) {
        // Fabric rejects reusing an id with other classes; here the first lookup for the id is
        // returned regardless.
        return (BlockApiLookup<A, C>) LOOKUPS.computeIfAbsent(lookupId, id -> new BlockApiLookup<>(id, apiClass, contextClass));
    }

    public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, ? extends A> provider, class_2591<T> blockEntityType) {
        blockEntityProviders.put(blockEntityType, provider);
    }

    /** Asks the provider registered for the type of the block entity at pos; null without one. */
    @SuppressWarnings("unchecked")
    public A find(class_1937 world, class_2338 pos, C context) {
        // Only block-entity providers are asked; Fabric also tries block and fallback providers.
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity == null) return null;
        BiFunction<class_2586, C, ? extends A> provider = (BiFunction<class_2586, C, ? extends A>) blockEntityProviders.get(blockEntity.method_11017());
        return provider == null ? null : provider.apply(blockEntity, context);
    }
}
