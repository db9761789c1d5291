// Stand-in for Fabric API's SingleSlotStorage, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface SingleSlotStorage<T> {
    T getResource();

    long getAmount();

    long getCapacity();

    long insert(T resource, long maxAmount, TransactionContext transaction);

    long extract(T resource, long maxAmount, TransactionContext transaction);
}
