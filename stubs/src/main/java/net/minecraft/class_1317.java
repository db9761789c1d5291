// Stand-in for Minecraft's SpawnRestriction (class_1317), so the mod runs outside the game.
package net.minecraft;

public final class class_1317 {
    public record Entry<T extends class_1297>(class_1317.class_1319 location, class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {}
    private static final java.util.Map<class_1299<?>, Entry<?>> RULES = new java.util.LinkedHashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1317.class_1319 location, class_2902.class_2903 heightmapType, class_1317.class_4306<T> predicate) {
        if (RULES.putIfAbsent(type, new Entry<>(location, heightmapType, predicate)) != null) throw new IllegalStateException("Spawn restriction already registered for " + type);
    }

    /** The registered rule's answer; a type without a rule may spawn. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean standInCanSpawn(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry<T> rule = (Entry<T>) RULES.get(type);
        return rule == null || rule.predicate().test(type, world, reason, pos, random);
    }

    public enum class_1319 {
        /**
         * Only one constant here; Minecraft's Location enum has four placement kinds.
         */
        field_6317;
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
