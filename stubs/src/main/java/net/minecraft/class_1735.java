// Stand-in for Minecraft's Slot (class_1735), so the mod runs outside the game.
package net.minecraft;

public class class_1735 {
    public int field_7872;
    public int field_7873;
    public int field_7874;

    public final class_1263 inventory;
    final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public void method_7668() { inventory.method_5431(); }
    public boolean method_7674(class_1657 a0) { return true; }
    public class_1799 method_7677() { return inventory.method_5438(index); }
    public boolean method_7680(class_1799 a0) { return true; }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public void method_53512(class_1799 a0) { inventory.method_5447(index, a0); method_7668(); }
    public int getMaxItemCount(class_1799 stack) { return Math.min(inventory.getMaxCountPerStack(), stack.getMaxCount()); }
    public class_1799 takeStack(int amount) { class_1799 taken = inventory.method_5434(index, amount); method_7668(); return taken; }

    // Moves up to amount items of stack into this slot; returns what is left of stack.
    public class_1799 insertStack(class_1799 stack, int amount) {
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 current = method_7677();
        int n = Math.min(Math.min(amount, stack.method_7947()), getMaxItemCount(stack) - current.method_7947());
        if (n <= 0) return stack;
        if (current.method_7960()) method_53512(stack.method_7971(n));
        else if (class_1799.canCombine(current, stack)) { stack.method_7934(n); current.increment(n); method_53512(current); }
        return stack;
    }
}
