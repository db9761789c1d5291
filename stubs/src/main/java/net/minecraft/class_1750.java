// Stand-in for Minecraft's ItemPlacementContext (class_1750), so the mod runs outside the game.
package net.minecraft;

public class class_1750 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;
    private final boolean replacesClicked;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
        this.replacesClicked = world.method_8320(hit.method_17777()).method_45474();
    }

    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : player.method_5735(); }
    public class_1937 getWorld() { return world; }
    public class_1657 getPlayer() { return player; }
    public class_1799 getStack() { return stack; }
    public class_2350 getSide() { return hit.method_17780(); }
    /** Where the block goes: the clicked block when it is replaceable, else the one in front of the clicked face. */
    public class_2338 getBlockPos() { return replacesClicked ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780()); }
    public boolean canPlace() { return replacesClicked || world.method_8320(getBlockPos()).method_45474(); }
}
