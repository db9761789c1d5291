// Stand-in for Minecraft's numeric and int-array NBT tags (class_2481 and its siblings in one), so the mod runs outside the game.
package net.minecraft;

public final class class_2481 implements class_2520 {
    private final byte type;
    private final Object value;

    public class_2481(byte type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Object value() {
        return value;
    }

    @Override
    public byte method_10711() {
        return type;
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2481 n && n.type == type && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
