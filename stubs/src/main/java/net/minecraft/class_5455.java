// Stand-in for Minecraft's DynamicRegistryManager (class_5455), so the mod runs outside the game.
package net.minecraft;

public interface class_5455 {
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** Answers the item and item-group keys with the fixed registries (class_7923), damage types with E's registry, any other key with its own, empty until filled. */
    static class_5455 create() {
        return new class_5455() {
            private final java.util.Map<class_2960, class_2378<?>> registries = new java.util.HashMap<>(java.util.Map.of(
                class_7924.field_41197.method_29177(), class_7923.field_41178, class_7924.field_44688.method_29177(), class_7923.field_44687,
                class_7924.field_42534.method_29177(), class_8111.standInRegistry()));

            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                return (class_2378<E>) registries.computeIfAbsent(key.method_29177(), id -> new class_2370<>());
            }
        };
    }
}
