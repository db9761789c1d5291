// Stand-in for Minecraft's BlockBox (class_3341), so the mod runs outside the game.
package net.minecraft;

public class class_3341 {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Inverted bounds are stored as given here, while the game's BlockBox reorders them.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean method_14662(class_2382 a0) { return a0.method_10263() >= minX && a0.method_10263() <= maxX && a0.method_10260() >= minZ && a0.method_10260() <= maxZ && a0.method_10264() >= minY && a0.method_10264() <= maxY; }
    public int method_35415() { return minX; }
    public int method_35416() { return minY; }
    public int method_35417() { return minZ; }
    public int method_35418() { return maxX; }
    public int method_35420() { return maxZ; }
}
