// Stand-in for Fabric API's FabricEntityTypeBuilder, so the mod runs outside the game.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions;
    private static final java.util.Map<class_1299<?>, Integer> TRACK_RANGES = new java.util.concurrent.ConcurrentHashMap<>();
    private int trackRange = 80;
    private int trackedUpdateRate = 3;

    private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        this.trackRange = range;
        return this;
    }

    /**
     * The rate is stored but build never passes it on, unlike Fabric, whose built type uses it as
     * its tracking update interval.
     */
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
        this.trackedUpdateRate = rate;
        return this;
    }

    public class_1299<T> build() {
        class_1299<T> type = new class_1299<>(factory, spawnGroup, dimensions);
        TRACK_RANGES.put(type, trackRange);
        return type;
    }

    /** Tracking range in blocks of a type built here; 80 for any other type. */
    public static int trackRange(class_1299<?> type) {
        return type == null ? 80 : TRACK_RANGES.getOrDefault(type, 80);
    }
}
