// Stand-in for Minecraft's EnumProperty (class_2754), so the mod runs outside the game.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, Class<T> type) {
        this(name, type, java.util.List.of(type.getEnumConstants()));
    }

    public class_2754(String name, Class<T> type, java.util.Collection<T> values) {
        super(name, type, values);
    }
}
