// Stand-in for Minecraft's VoxelShape (class_265), so the mod runs outside the game.
package net.minecraft;

/** A shape as the boxes it is made of, in block-local coordinates (0 to 1). */
public class class_265 {
    private final java.util.List<class_238> boxes;

    class_265(java.util.List<class_238> boxes) {
        this.boxes = java.util.List.copyOf(boxes);
    }

    public boolean method_1110() { return boxes.isEmpty(); }
    public java.util.List<class_238> getBoxes() { return boxes; }
    /** One box covers the whole cube. */
    public boolean isFullCube() { return boxes.stream().anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1); }

    /** One box touches the given face of the cube and covers all of it. */
    public boolean coversFace(class_2350 side) {
        for (class_238 b : boxes) {
            boolean x = b.minX <= 0 && b.maxX >= 1, y = b.minY <= 0 && b.maxY >= 1, z = b.minZ <= 0 && b.maxZ >= 1;
            boolean covers = switch (side.method_10166()) {
                case field_11048 -> y && z && (side.offsetX > 0 ? b.maxX >= 1 : b.minX <= 0);
                case field_11052 -> x && z && (side.offsetY > 0 ? b.maxY >= 1 : b.minY <= 0);
                case field_11051 -> x && y && (side.offsetZ > 0 ? b.maxZ >= 1 : b.minZ <= 0);
            };
            if (covers) return true;
        }
        return false;
    }

    /** Whether the shape placed at pos overlaps the world-space box. */
    public boolean intersects(class_2338 pos, class_238 box) {
        return boxes.stream().anyMatch(b -> b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_994(box));
    }
}
