// Stand-in for Fabric API's FuelRegistry, so the mod runs outside the game.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    private final Map<class_1792, Integer> fuelTimes = new HashMap<>();

    private FuelRegistry() {
    }

    public void add(class_1935 item, Integer cookTime) {
        fuelTimes.put(item.method_8389(), cookTime);
    }

    /** Burn time in ticks, or null when the item was not added. */
    public Integer get(class_1935 item) {
        return fuelTimes.get(item.method_8389());
    }
}
