// Stand-in for Minecraft's NoiseChunkGenerator (class_3754), so the mod runs outside the game.
package net.minecraft;

public class class_3754 extends class_2794 {
    public class_6880<class_5284> field_24774;

    /** World generation is not rebuilt. */
    private class_6568 method_41537(class_2791 chunk, class_5138 structures, class_6748 blender, class_7138 noiseConfig) {
        throw new UnsupportedOperationException("world generation is not rebuilt");
    }
    /** World generation is not rebuilt. */
    private java.util.OptionalInt method_26263(class_5539 world, class_7138 noiseConfig, int x, int z,
            org.apache.commons.lang3.mutable.MutableObject<class_4966> columnSample, java.util.function.Predicate<class_2680> stopPredicate) {
        throw new UnsupportedOperationException("world generation is not rebuilt");
    }
}
