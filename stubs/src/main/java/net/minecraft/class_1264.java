// Stand-in for Minecraft's ItemScatterer (class_1264), so the mod runs outside the game.
package net.minecraft;

public final class class_1264 {
    /** Drops every non-empty stack of the inventory as an item entity at the block's centre, emptying the slots' stacks. */
    public static void method_5451(class_1937 a0, class_2338 a1, class_1263 a2) {
        for (int slot = 0; slot < a2.method_5439(); slot++) {
            class_1799 stack = a2.method_5438(slot);
            if (stack.method_7960()) continue;
            a0.method_8649(new class_1542(a0, a1.method_10263() + 0.5, a1.method_10264() + 0.5, a1.method_10260() + 0.5, stack.method_7972()));
            stack.method_7939(0);
        }
    }
}
