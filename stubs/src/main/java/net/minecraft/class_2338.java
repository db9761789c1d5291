// Stand-in for Minecraft's BlockPos (class_2338), so the mod runs outside the game.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10062() { return this; }
    public long method_10063() { return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL); }
    public class_2338 method_10069(int a0, int a1, int a2) { return new class_2338(method_10263() + a0, method_10264() + a1, method_10260() + a2); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10079(class_2350 a0, int a1) { return method_10069(a0.offsetX * a1, a0.offsetY * a1, a0.offsetZ * a1); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_2338 method_10086(int a0) { return method_10069(0, a0, 0); }
    public class_2338 method_10087(int a0) { return method_10069(0, -a0, 0); }
    public static class_2338 method_10092(long a0) { return new class_2338((int) (a0 >> 38), (int) (a0 << 52 >> 52), (int) (a0 << 26 >> 38)); }
    public class_2338 method_10093(class_2350 a0) { return method_10079(a0, 1); }
    /**
     * The game iterates x fastest, then y, then z, and reuses one mutable position that callers
     * must copy; here the order is x, then z, then y, and each position is a new object.
     */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) { return () -> between(start.method_10263(), start.method_10264(), start.method_10260(), end.method_10263(), end.method_10264(), end.method_10260()).iterator(); }
    public static java.util.stream.Stream<class_2338> method_29715(class_238 box) { return between((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ), (int) Math.floor(box.maxX), (int) Math.floor(box.maxY), (int) Math.floor(box.maxZ)); }

    /** Every position of the box between two corners (both included), x fastest, then z, then y. */
    static java.util.stream.Stream<class_2338> between(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2), dx = Math.abs(x2 - x1) + 1, dz = Math.abs(z2 - z1) + 1;
        long count = (long) dx * dz * (Math.abs(y2 - y1) + 1);
        return java.util.stream.LongStream.range(0, count).mapToObj(i -> new class_2338(minX + (int) (i % dx), minY + (int) (i / dx / dz), minZ + (int) (i / dx % dz)));
    }
    public class_243 method_46558() { return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5); }
    public static class_2338 method_49638(class_2374 a0) { return new class_2338((int) Math.floor(a0.method_10216()), (int) Math.floor(a0.method_10214()), (int) Math.floor(a0.method_10215())); }
}
