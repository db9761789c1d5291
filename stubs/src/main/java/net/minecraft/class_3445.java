// Stand-in for Minecraft's Stat (class_3445), so the mod runs outside the game.
package net.minecraft;

public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return type + ":" + (value instanceof class_1792 item ? class_7923.field_41178.method_10221(item) : value); }
}
