// Stand-in for Minecraft's PlayerInventory (class_1661), so the mod runs outside the game.
package net.minecraft;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor (feet, legs, chest, head), 40 offhand. */
public class class_1661 implements class_1263 {
    public int field_7545;
    public class_1657 field_7546;
    private final class_1799[] slots = new class_1799[41];

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        java.util.Arrays.fill(slots, class_1799.field_8037);
    }

    static int slotOf(class_1304 slot, int selected) {
        return switch (slot) { case field_6173 -> selected; case field_6171 -> 40; default -> 36 + slot.method_5927(); };
    }

    public int method_7376() { for (int i = 0; i < 36; i++) if (slots[i].method_7960()) return i; return -1; }

    /** Merges into matching main stacks up to their max count, then fills empty main slots; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        // Merges in main-slot order only, whereas the game's inventory first tries the selected
        // hotbar stack and then the offhand stack.
        if (stack.method_7960()) return false;
        int max = stack.getMaxCount();
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = slots[i];
            if (s.method_7960() || !class_1799.canCombine(s, stack)) continue;
            int moved = Math.min(stack.method_7947(), max - s.method_7947());
            if (moved > 0) { s.method_7939(s.method_7947() + moved); stack.method_7934(moved); }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (!slots[i].method_7960()) continue;
            slots[i] = stack.method_7972();
            stack.method_7939(0);
        }
        return stack.method_7960();
    }

    public int method_5439() { return slots.length; }
    public boolean method_5442() { for (class_1799 s : slots) if (!s.method_7960()) return false; return true; }
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : class_1799.field_8037; }
    public class_1799 method_5434(int slot, int amount) {
        class_1799 s = method_5438(slot);
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 part = s.method_7972();
        int n = Math.min(amount, s.method_7947());
        part.method_7939(n);
        s.method_7934(n);
        if (s.method_7960()) slots[slot] = class_1799.field_8037;
        return part;
    }
    public class_1799 method_5441(int slot) { class_1799 s = method_5438(slot); if (slot >= 0 && slot < slots.length) slots[slot] = class_1799.field_8037; return s; }
    public void method_5447(int slot, class_1799 stack) { if (slot >= 0 && slot < slots.length) slots[slot] = stack == null ? class_1799.field_8037 : stack; }
    /**
     * Does nothing here, whereas the game's inventory counts each change.
     */
    public void method_5431() { }
    /**
     * Only the living owner qualifies, whereas the game's check accepts any player within eight
     * blocks.
     */
    public boolean method_5443(class_1657 player) { return player == field_7546 && player.method_5805(); }
    public void method_5448() { java.util.Arrays.fill(slots, class_1799.field_8037); }
}
