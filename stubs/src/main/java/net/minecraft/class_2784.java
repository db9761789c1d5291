// Stand-in for Minecraft's WorldBorder (class_2784), so the mod runs outside the game.
package net.minecraft;

public class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 6.0E7;

    public boolean method_11952(class_2338 a0) {
        return a0.method_10263() + 1 > centerX - size / 2 && a0.method_10263() < centerX + size / 2 && a0.method_10260() + 1 > centerZ - size / 2 && a0.method_10260() < centerZ + size / 2;
    }
}
