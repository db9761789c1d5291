// Stand-in for Minecraft's ShapedRecipe (class_1869), so the mod runs outside the game.
package net.minecraft;

// A width x height grid of ingredients (row by row) and its result.
public class class_1869 implements class_3955 {
    private final int width;
    private final class_2371<class_1856> ingredients;
    private final class_1799 result;

    public class_1869(int width, int height, class_2371<class_1856> ingredients, class_1799 result) {
        this.width = width;
        this.ingredients = ingredients;
        this.result = result;
    }

    public int method_8150() { return width; }
    public class_2371<class_1856> method_8117() { return ingredients; }
    public class_1799 method_8110(class_5455 a0) { return result; }
}
