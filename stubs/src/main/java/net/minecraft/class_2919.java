// Stand-in for Minecraft's ChunkRandom (class_2919), so the mod runs outside the game.
package net.minecraft;

public class class_2919 implements class_5819 {
    private final java.util.Random random;

    public class_2919(long seed) {
        this.random = new java.util.Random(seed);
    }

    public int method_43048(int a0) { return random.nextInt(a0); }
    public long method_43055() { return random.nextLong(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
