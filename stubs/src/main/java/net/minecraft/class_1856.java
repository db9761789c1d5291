// Stand-in for Minecraft's Ingredient (class_1856), so the mod runs outside the game.
package net.minecraft;

// The stacks that match, as given; a stack matches when it is of one of their items.
public final class class_1856 {
    public static final class_1856 EMPTY = new class_1856(new class_1799[0]);
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8091(class_1935... items) { class_1799[] stacks = new class_1799[items.length]; for (int i = 0; i < items.length; i++) stacks[i] = new class_1799(items[i]); return new class_1856(stacks); }
    public class_1799[] method_8105() { return stacks.clone(); }
    public boolean test(class_1799 stack) { for (class_1799 s : stacks) if (!stack.method_7960() && s.method_7909() == stack.method_7909()) return true; return stacks.length == 0 && stack.method_7960(); }
    public boolean isEmpty() { return stacks.length == 0; }
}
