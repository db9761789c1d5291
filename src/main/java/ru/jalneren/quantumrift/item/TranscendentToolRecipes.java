/*
 * Defines two upgrade recipes, each turning a base item plus extra ingredients into an output. The
 * list is built lazily in a holder class on the first recipes() call, so the ModContent fields and
 * the registry lookup are read only then. Recipe lists its ingredients in a fixed order, turns
 * them into stacks and tests whether given counts cover them.
 */
package ru.jalneren.quantumrift.item;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.jalneren.quantumrift.ModContent;

public final class TranscendentToolRecipes {
    private TranscendentToolRecipes() {}

    public static List<Recipe> recipes() { return RecipesHolder.RECIPES; }

    /**
     * The JVM initializes this holder only when RECIPES is first read, and only once.
     */
    private static final class RecipesHolder {
        private static final List<Recipe> RECIPES = createRecipes();
    }

    private static List<Recipe> createRecipes() {
        // Map.of throws on duplicate keys or null values, so each extra ingredient must be a
        // distinct non-null item.
        return List.of(
                new Recipe(ModContent.RESONANT_SWORD, ModContent.TRANSCENDENT_SWORD, Map.of(
                        class_7923.field_41178.method_10223(new class_2960("gobber2", "gobber2_medallion_suffering")), 4,
                        ModContent.AWAKENED_RESONITE, 8,
                        ModContent.TRANSCENDENCE_CORE, 1,
                        ModContent.PRIMORDIAL_FRAGMENT, 1
                )),
                new Recipe(ModContent.RESONANT_MULTITOOL, ModContent.TRANSCENDENT_MULTITOOL, Map.of(
                        ModContent.AWAKENED_RESONITE, 8,
                        ModContent.TRANSCENDENCE_CORE, 1,
                        ModContent.RESONANT_CRYSTAL_SHARD, 4,
                        ModContent.AREA_MINING_MODULE, 1,
                        ModContent.PRIMORDIAL_FRAGMENT, 1
                ))
        );
    }

    public record Recipe(class_1792 base, class_1792 output, Map<class_1792, Integer> additional) {
        /**
         * The base always comes first with count 1, and the rest follow sorted by registry id
         * string; Map.of has no defined iteration order, so this LinkedHashMap gives a stable one.
         */
        public Map<class_1792, Integer> ingredients() {
            Map<class_1792, Integer> result = new LinkedHashMap<>();
            result.put(base, 1);
            additional.entrySet().stream()
                    .sorted(Map.Entry.comparingByKey(Comparator.comparing(item -> class_7923.field_41178.method_10221(item).toString())))
                    .forEach(entry -> result.put(entry.getKey(), entry.getValue()));
            return result;
        }

        public List<class_1799> inputs() {
            return ingredients().entrySet().stream()
                    .map(e -> new class_1799(e.getKey(), e.getValue()))
                    .toList();
        }

        /**
         * Surplus counts and unrelated items are ignored, and a missing key counts as 0, so an
         * empty map never matches; 7 AWAKENED_RESONITE fails the sword recipe, which needs 8.
         */
        public boolean matches(Map<class_1792, Integer> counts) {
            return counts.getOrDefault(base, 0) >= 1
                    && additional.entrySet().stream()
                    .allMatch(e -> counts.getOrDefault(e.getKey(), 0) >= e.getValue());
        }
    }
}
