// Stand-in for Minecraft's BlockHitResult (class_3965), so the mod runs outside the game.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final class_2350 side;

    public class_3965(class_243 location, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(location);
        this.side = side;
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() { return blockPos; }
    public class_2350 method_17780() { return side; }
}
