// Stand-in for Fabric API's ContainerItemContext, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** The item in one slot, seen by an API that may swap it for another variant (e.g. with more energy in its NBT). */
public interface ContainerItemContext {
    static ContainerItemContext ofSingleSlot(SingleSlotStorage<ItemVariant> slot) {
        return () -> slot;
    }

    SingleSlotStorage<ItemVariant> getMainSlot();

    default ItemVariant getItemVariant() {
        return getMainSlot().getResource();
    }

    default long getAmount() {
        return getMainSlot().getAmount();
    }

    /** Replaces up to maxAmount of the current item with the new variant; returns how many were exchanged. */
    default long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
        ItemVariant current = getItemVariant();
        try (var nested = transaction.openNested()) {
            long taken = getMainSlot().extract(current, maxAmount, nested);
            if (taken > 0 && getMainSlot().insert(newVariant, taken, nested) == taken) {
                nested.commit();
                return taken;
            }
        }
        return 0;
    }

    default <A> A find(ItemApiLookup<A, ContainerItemContext> lookup) {
        return lookup.find(getItemVariant().toStack((int) getAmount()), this);
    }
}
