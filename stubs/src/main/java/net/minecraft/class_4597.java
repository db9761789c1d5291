// Stand-in for Minecraft's VertexConsumerProvider (class_4597), so the mod runs outside the game.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Counts instead of drawing: per layer, how often its buffer was taken (draw calls) and how many vertices were ended. */
    final class StandInCounter implements class_4597 {
        public final java.util.Map<class_1921, int[]> layers = new java.util.LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            int[] counts = layers.computeIfAbsent(layer, l -> new int[2]);
            counts[0]++;
            return new class_4588() {
                @Override public class_4588 method_1336(int r, int g, int b, int a) { return this; }
                @Override public void method_1344() { counts[1]++; }
                @Override public class_4588 method_22918(org.joml.Matrix4f m, float x, float y, float z) { return this; }
            };
        }

        /** Vertices ended in the layers of this name. */
        public int vertices(String name) { return layers.entrySet().stream().filter(e -> e.getKey().name.equals(name)).mapToInt(e -> e.getValue()[1]).sum(); }
        public int vertices(class_1921 layer) { return layers.getOrDefault(layer, new int[2])[1]; }
        /** The textures the layers drew with. */
        public java.util.Set<class_2960> textures() { java.util.Set<class_2960> t = new java.util.LinkedHashSet<>(); for (class_1921 l : layers.keySet()) if (l.texture != null) t.add(l.texture); return t; }
    }
}
