/*
 * Lists fixed recipes as an output item, required item counts and an optional base item. matches
 * checks that a count map covers every requirement, and inputs turns the requirements into stacks.
 * Items from other mods are looked up by id in the item registry each time recipes() builds the
 * list.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.jalneren.quantumrift.ModContent;

public final class NetworkRecipes {
    public record Recipe(class_1792 output, Map<class_1792, Integer> ingredients, class_1792 base) {
        /**
         * Extra or surplus items never block a match; only a shortfall fails it. Example: needing
         * 8 ingots with 10 present passes, and an empty requirement map always matches.
         */
        public boolean matches(Map<class_1792, Integer> counts) {
            return ingredients.entrySet().stream()
                    .allMatch(e -> counts.getOrDefault(e.getKey(), 0) >= e.getValue());
        }
        /**
         * Produces one stack per requirement, in the iteration order of the map.
         */
        public List<class_1799> inputs() {
            return ingredients.entrySet().stream()
                    .map(e -> new class_1799(e.getKey(), e.getValue()))
                    .toList();
        }
    }
    private static class_1792 techReborn(String path) {
        return class_7923.field_41178.method_10223(new class_2960("techreborn", path));
    }
    /**
     * Builds a new list on each call. QUASAR names PULSAR as its base, while the other two recipes
     * have no base.
     */
    public static List<Recipe> recipes() {
        return List.of(
                new Recipe(ModContent.PULSAR, Map.of(ModContent.RESONITE_INGOT, 8,
                        ModContent.RESONANT_CRYSTAL_SHARD, 4,
                        techReborn("lapotron_crystal"), 2,
                        ModContent.RESONANCE_MODULE, 1), null),
                new Recipe(ModContent.QUASAR, Map.of(ModContent.PULSAR, 1,
                        ModContent.AWAKENED_RESONITE, 4,
                        ModContent.TRANSCENDENCE_CORE, 1,
                        ModContent.PRIMORDIAL_FRAGMENT, 1), ModContent.PULSAR),
                new Recipe(ModContent.NETWORK_PORTAL_CONTROLLER.method_8389(), Map.of(ModContent.QUANTUM_FRAME.method_8389(), 2,
                        ModContent.RESONANCE_MODULE, 2,
                        ModContent.RESONITE_INGOT, 4,
                        class_7923.field_41178.method_10223(new class_2960("gobber2:gobber2_ring_explorer")), 1,
                        class_7923.field_41178.method_10223(new class_2960("gobber2:gobber2_ring_void")), 1,
                        class_7923.field_41178.method_10223(new class_2960("gobber2:gobber2_ring_teleport")), 1), null));
    }
}
