// Stand-in for Minecraft's EntityType (class_1299), so the mod runs outside the game.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    private final class_4049<T> factory;
    final class_1311 spawnGroup;
    final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    /**
     * The factory always runs; Minecraft returns null when the type's features are disabled in the
     * world.
     */
    public T method_5883(class_1937 world) { return factory.method_18596(this, world); }
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 entity) { return entity != null && entity.method_5864() == this ? (T) entity : null; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> {
        T method_18596(class_1299<T> type, class_1937 world);
    }
}
