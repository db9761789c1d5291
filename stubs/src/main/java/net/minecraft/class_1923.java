// Stand-in for Minecraft's ChunkPos (class_1923), so the mod runs outside the game.
package net.minecraft;

public class class_1923 {
    public final int x;
    public final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_1923 c && c.x == x && c.z == z; }

    @Override
    public int hashCode() { return 31 * x + z; }

    public int method_8326() { return x << 4; }
    public int method_8328() { return z << 4; }
}
