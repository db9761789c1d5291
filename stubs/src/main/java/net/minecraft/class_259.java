// Stand-in for Minecraft's VoxelShapes (class_259), so the mod runs outside the game.
package net.minecraft;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(java.util.List.of());
    private static final class_265 FULL_CUBE = cuboid(0, 0, 0, 1, 1, 1);

    /**
     * Boxes are only concatenated, with overlaps kept, while Minecraft merges them into one
     * simplified shape.
     */
    public static class_265 method_17786(class_265 first, class_265... others) {
        java.util.List<class_238> boxes = new java.util.ArrayList<>(first.getBoxes());
        for (class_265 shape : others) boxes.addAll(shape.getBoxes());
        return new class_265(boxes);
    }
    public static class_265 method_1073() { return EMPTY; }
    public static class_265 fullCube() { return FULL_CUBE; }
    public static class_265 cuboid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { return new class_265(java.util.List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ))); }
}
