// Stand-in for Minecraft's ModelPredicateProviderRegistry (class_5272), so the mod runs outside the game.
package net.minecraft;

/** Item model predicates by item and id. */
public final class class_5272 {
    private static final java.util.Map<class_1792, java.util.Map<class_2960, class_6395>> ITEMS = new java.util.HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { ITEMS.computeIfAbsent(item, i -> new java.util.HashMap<>()).put(id, provider); }
    public static class_6395 standInGet(class_1792 item, class_2960 id) { return ITEMS.getOrDefault(item, java.util.Map.of()).get(id); }
}
