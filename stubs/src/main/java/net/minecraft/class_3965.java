// Stand-in for Minecraft's BlockHitResult (class_3965), so the mod runs outside the game.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final class_2350 side;

    private final boolean insideBlock;

    public class_3965(class_243 location, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(location);
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    /** A hit on the centre of the given face of a block. */
    public static class_3965 onFace(class_2338 pos, class_2350 side) {
        return new class_3965(pos.method_46558().method_1031(side.offsetX * 0.5, side.offsetY * 0.5, side.offsetZ * 0.5), side, pos, false);
    }

    public class_2338 method_17777() { return blockPos; }
    public class_2350 method_17780() { return side; }
    public boolean isInsideBlock() { return insideBlock; }
}
