// Stand-in for Minecraft's NbtCompound (class_2487), so the mod runs outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Entries keep insertion order and print through the map's own toString here, while Minecraft's
 * NbtCompound keeps a HashMap and prints SNBT.
 */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    private Number number(String key) {
        return entries.get(key) instanceof class_2481 n && n.value() instanceof Number v ? v : 0;
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2481((byte) 3, value));
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10544(String key, long value) {
        entries.put(key, new class_2481((byte) 4, value));
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public void method_10548(String key, float value) {
        entries.put(key, new class_2481((byte) 5, value));
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public void method_10549(String key, double value) {
        entries.put(key, new class_2481((byte) 6, value));
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new class_2481((byte) 1, (byte) (value ? 1 : 0)));
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    /**
     * A UUID is kept as one type-11 element that wraps the UUID object, while Minecraft's
     * NbtCompound stores it as an int array of four ints.
     */
    public void method_25927(String key, UUID value) {
        entries.put(key, new class_2481((byte) 11, value));
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2481 n && n.method_10711() == 11;
    }

    public UUID method_25926(String key) {
        if (!method_25928(key)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type 11");
        }
        return (UUID) ((class_2481) entries.get(key)).value();
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type)) {
            return list;
        }
        return new class_2499();
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        return method_10553();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.method_10707()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
