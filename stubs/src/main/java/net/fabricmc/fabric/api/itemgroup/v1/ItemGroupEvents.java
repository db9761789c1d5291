// Stand-in for Fabric API's ItemGroupEvents, so the mod runs outside the game.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> MODIFY_EVENTS = new HashMap<>();

    private ItemGroupEvents() {
    }

    public static synchronized Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> registryKey) {
        return MODIFY_EVENTS.computeIfAbsent(registryKey, key -> EventFactory.createArrayBacked(ModifyEntries.class, listeners -> entries -> {
            for (ModifyEntries listener : listeners) listener.modifyEntries(entries);
        }));
    }

    /** Runs the group's modify-entries listeners on fresh entries and returns what they added, in order. */
    public static synchronized java.util.List<net.minecraft.class_1799> collect(class_5321<class_1761> registryKey) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        Event<ModifyEntries> event = MODIFY_EVENTS.get(registryKey);
        if (event != null) event.invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
