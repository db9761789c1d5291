// Stand-in for Minecraft's ItemStack (class_1799), so the mod runs outside the game.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public static class_1799 method_7915(class_2487 a0) {
        class_2960 id = class_2960.method_12829(a0.method_10558("id"));
        if (id == null) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), a0.method_10550("Count"));
        if (a0.method_10545("tag")) stack.nbt = a0.method_10562("tag").method_10553();
        return stack;
    }
    public class_2487 method_7953(class_2487 a0) {
        a0.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        // Count is written as an int; the game writes it as a byte, so counts above 127 wrap there
        // but not here.
        a0.method_10569("Count", count);
        if (nbt != null) a0.method_10566("tag", nbt.method_10553());
        return a0;
    }
    public void method_7934(int a0) { count -= a0; }
    public void increment(int a0) { count += a0; }
    public void method_7939(int a0) { count = a0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int getMaxCount() { return method_7909().getMaxCount(); }
    public boolean isStackable() { return getMaxCount() > 1 && !isDamaged(); }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
    public class_2487 method_7969() { return nbt; }
    public boolean method_7985() { return nbt != null; }
    public void method_7980(class_2487 a0) { nbt = a0; }
    public class_1799 method_7972() { if (method_7960()) return field_8037; class_1799 copy = new class_1799(item, count); copy.nbt = nbt == null ? null : nbt.method_10553(); return copy; }
    public class_1799 copyWithCount(int n) { class_1799 copy = method_7972(); if (!copy.method_7960()) copy.count = n; return copy; }
    public class_1799 method_7971(int a0) { int n = Math.min(a0, method_7947()); class_1799 part = copyWithCount(n); method_7934(n); return n <= 0 ? field_8037 : part; }
    public boolean method_31574(class_1792 a0) { return method_7909() == a0; }
    public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && tag.contains(class_7923.field_41178.method_10221(item)); }
    public boolean method_7951(class_2680 a0) { return method_7909().method_7856(a0); }
    public class_2561 method_7964() { return method_7909().method_7848(); }

    // Durability lives in the "Damage" tag, as the game keeps it.
    public boolean isDamageable() { return !method_7960() && item.isDamageable() && !(nbt != null && nbt.method_10577("Unbreakable")); }
    public int getDamage() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
    public void setDamage(int d) { method_7948().method_10569("Damage", Math.max(0, d)); }
    public boolean isDamaged() { return isDamageable() && getDamage() > 0; }
    public boolean damage(int amount, class_1309 user) {
        if (!isDamageable() || amount <= 0 || user instanceof class_1657 p && p.method_7337()) return false;
        // No Unbreaking level lowers the amount here, unlike the game's stack damage.
        setDamage(getDamage() + amount);
        if (getDamage() < item.getMaxDamage()) return false;
        method_7934(1);
        setDamage(0);
        return true;
    }

    // Enchantments are the "Enchantments" list of {id, lvl} compounds.
    public void addEnchantment(class_1887 e, int level) {
        class_2487 entry = new class_2487();
        entry.method_10582("id", e.id.toString());
        entry.method_10566("lvl", new class_2481((byte) 2, (short) level));
        class_2499 list = method_7948().method_10554("Enchantments", 10);
        list.add(entry);
        nbt.method_10566("Enchantments", list);
    }

    public static boolean areItemsEqual(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
    /**
     * An empty tag counts as none here; the game compares the tags as they are, so an empty tag
     * and a missing one differ.
     */
    public static boolean canCombine(class_1799 a, class_1799 b) { return areItemsEqual(a, b) && java.util.Objects.equals(a.nbt == null || a.nbt.method_33133() ? null : a.nbt, b.nbt == null || b.nbt.method_33133() ? null : b.nbt); }
    public static boolean areEqual(class_1799 a, class_1799 b) { return a.method_7947() == b.method_7947() && canCombine(a, b); }

    @Override public String toString() { return method_7947() + " " + method_7909() + (nbt == null || nbt.method_33133() ? "" : nbt.toString()); }
}
