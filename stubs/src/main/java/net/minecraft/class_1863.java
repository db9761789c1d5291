// Stand-in for Minecraft's RecipeManager (class_1863), so the mod runs outside the game.
package net.minecraft;

// Holds the recipes it is given, in order.
public class class_1863 {
    private final java.util.Map<class_2960, class_8786<?>> recipes = new java.util.LinkedHashMap<>();

    public void add(class_8786<?> entry) { recipes.put(entry.comp_1932(), entry); }
    public java.util.Optional<class_8786<?>> get(class_2960 id) { return java.util.Optional.ofNullable(recipes.get(id)); }
    public java.util.Collection<class_8786<?>> method_8126() { return java.util.List.copyOf(recipes.values()); }
}
