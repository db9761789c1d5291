// Stand-in for Fabric API's InventoryStorage, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.impl.transfer.InventorySlot;
import net.minecraft.class_1263;
import net.minecraft.class_2350;

public interface InventoryStorage {
    /** One view per inventory (the side is not used: every slot is reachable), so a slot's changes share one participant. */
    static InventoryStorage of(class_1263 inventory, class_2350 direction) {
        synchronized (InventorySlot.VIEWS) {
            return InventorySlot.VIEWS.computeIfAbsent(inventory, inv -> {
                Map<Integer, InventorySlot> slots = new java.util.HashMap<>();
                return slot -> slots.computeIfAbsent(slot, i -> new InventorySlot(inv, i));
            });
        }
    }

    SingleSlotStorage<ItemVariant> getSlot(int slot);
}
