// Stand-in for Minecraft's SimpleInventory (class_1277), so the mod runs outside the game.
package net.minecraft;

/**
 * Fixed-size inventory whose stacks all start empty; out-of-range reads give the empty stack, and
 * method_5447 caps counts at getMaxCountPerStack.
 */
public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    public int method_5439() { return stacks.size(); }
    public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int a0) { return a0 >= 0 && a0 < stacks.size() ? stacks.get(a0) : class_1799.field_8037; }
    public class_1799 method_5434(int a0, int a1) { class_1799 part = method_5438(a0).method_7971(a1); if (!part.method_7960()) method_5431(); return part; }
    public class_1799 method_5441(int a0) { class_1799 old = method_5438(a0); if (!old.method_7960()) stacks.set(a0, class_1799.field_8037); return old; }
    public void method_5447(int a0, class_1799 a1) { stacks.set(a0, a1); if (!a1.method_7960() && a1.method_7947() > getMaxCountPerStack()) a1.method_7939(getMaxCountPerStack()); method_5431(); }
    public void method_5431() { }
    public boolean method_5443(class_1657 a0) { return true; }
    public void method_5448() { stacks.clear(); method_5431(); }
    @Override public String toString() { return stacks.toString(); }
}
