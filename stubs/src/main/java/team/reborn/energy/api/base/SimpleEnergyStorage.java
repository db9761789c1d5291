// Stand-in for Team Reborn Energy's SimpleEnergyStorage, so the mod runs outside the game.
package team.reborn.energy.api.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import team.reborn.energy.api.EnergyStorage;

public class SimpleEnergyStorage extends SnapshotParticipant<Long> implements EnergyStorage {
    public long amount = 0;
    public final long capacity;
    public final long maxInsert;
    public final long maxExtract;

    public SimpleEnergyStorage(long capacity, long maxInsert, long maxExtract) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.maxExtract = maxExtract;
    }

    @Override
    protected Long createSnapshot() {
        return amount;
    }

    @Override
    protected void readSnapshot(Long snapshot) {
        amount = snapshot;
    }

    @Override
    public boolean supportsInsertion() {
        return maxInsert > 0;
    }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        // A negative maxAmount simply yields 0 here, whereas the library's SimpleEnergyStorage
        // rejects it with an IllegalArgumentException.
        long inserted = Math.max(0, Math.min(maxInsert, Math.min(maxAmount, capacity - amount)));
        if (inserted > 0) {
            updateSnapshots(transaction);
            amount += inserted;
        }
        return inserted;
    }

    @Override
    public long extract(long maxAmount, TransactionContext transaction) {
        // Likewise, a negative maxAmount gives 0 instead of throwing as the library does.
        long extracted = Math.max(0, Math.min(maxExtract, Math.min(maxAmount, amount)));
        if (extracted > 0) {
            updateSnapshots(transaction);
            amount -= extracted;
        }
        return extracted;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }
}
