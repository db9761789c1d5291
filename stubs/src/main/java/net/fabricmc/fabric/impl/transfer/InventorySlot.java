// Stand-in for Fabric API's inventory slot wrapper: one inventory slot as a transactional storage.
package net.fabricmc.fabric.impl.transfer;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1263;
import net.minecraft.class_1799;

public final class InventorySlot extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
    public static final Map<class_1263, InventoryStorage> VIEWS = new WeakHashMap<>();
    private final class_1263 inventory;
    private final int slot;

    public InventorySlot(class_1263 inventory, int slot) {
        this.inventory = inventory;
        this.slot = slot;
    }

    public class_1799 stack() {
        return inventory.method_5438(slot);
    }

    /** Puts another stack in the slot; closing the transaction without commit puts the old one back. */
    public void set(class_1799 stack, TransactionContext transaction) {
        updateSnapshots(transaction);
        inventory.method_5447(slot, stack);
    }

    @Override public ItemVariant getResource() { return ItemVariant.of(stack()); }
    @Override public long getAmount() { return stack().method_7947(); }
    @Override public long getCapacity() { return stack().method_7960() ? inventory.getMaxCountPerStack() : Math.min(inventory.getMaxCountPerStack(), stack().getMaxCount()); }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        class_1799 current = stack();
        // A blank variant gives 0 here, and a negative maxAmount gives 0 at the check below.
        // Fabric's storages throw IllegalArgumentException for both.
        if (resource.isBlank() || !current.method_7960() && !resource.matches(current)) return 0;
        // isValid is the only check before inserting. Fabric's sided wrapper also asks a sided
        // inventory's canInsert for the side.
        if (!inventory.method_5437(slot, resource.toStack(1))) return 0;
        int limit = Math.min(inventory.getMaxCountPerStack(), resource.toStack(1).getMaxCount());
        int inserted = (int) Math.min(maxAmount, limit - current.method_7947());
        if (inserted <= 0) return 0;
        set(resource.toStack(current.method_7947() + inserted), transaction);
        return inserted;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        class_1799 current = stack();
        if (current.method_7960() || !resource.matches(current)) return 0;
        int extracted = (int) Math.min(maxAmount, current.method_7947());
        if (extracted <= 0) return 0;
        set(extracted == current.method_7947() ? class_1799.field_8037 : resource.toStack(current.method_7947() - extracted), transaction);
        return extracted;
    }

    @Override protected class_1799 createSnapshot() { return stack(); }
    @Override protected void readSnapshot(class_1799 snapshot) { inventory.method_5447(slot, snapshot); }
    @Override protected void onFinalCommit() { inventory.method_5431(); }
}
