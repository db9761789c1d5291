// Stand-in for Minecraft's ItemEntity (class_1542), so the mod runs outside the game.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(null, world);
        this.stack = stack;
        // Starts at rest, whereas the game's ItemEntity constructor gives a small random velocity.
        method_5814(x, y, z);
    }

    @Override protected class_4048 standInDimensions() { return class_4048.method_18385(0.25F, 0.25F); }
    public class_1799 method_6983() { return stack; }

    @Override
    public String toString() { return "ItemEntity[" + stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()) + "]"; }
}
