// Stand-in for Minecraft's Inventories (class_1262), so the mod runs outside the game.
package net.minecraft;

public final class class_1262 {
    /** Writes the non-empty stacks to an "Items" list, each with its "Slot". */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 items = new class_2499();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).method_7960()) continue;
            class_2487 item = new class_2487();
            item.method_10569("Slot", slot);
            items.add(stacks.get(slot).method_7953(item));
        }
        nbt.method_10566("Items", items);
        return nbt;
    }
    public static class_1799 method_5428(java.util.List<class_1799> stacks, int slot) { return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037; }
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = items.method_10602(i);
            int slot = item.method_10550("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.method_7915(item));
        }
    }
    /** Takes up to amount items off the stack in the slot, as a new stack. */
    public static class_1799 method_5430(java.util.List<class_1799> stacks, int slot, int amount) {
        return slot < 0 || slot >= stacks.size() || amount <= 0 || stacks.get(slot).method_7960() ? class_1799.field_8037 : stacks.get(slot).method_7971(amount);
    }
}
