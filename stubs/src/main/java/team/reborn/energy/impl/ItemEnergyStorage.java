// Stand-in for Team Reborn Energy's item storage: a SimpleEnergyItem in a container slot, its energy in the stack's NBT.
package team.reborn.energy.impl;

import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.base.SimpleEnergyItem;

public final class ItemEnergyStorage implements EnergyStorage {
    private final ContainerItemContext context;
    private final SimpleEnergyItem item;

    private ItemEnergyStorage(ContainerItemContext context, SimpleEnergyItem item) {
        this.context = context;
        this.item = item;
    }

    /** EnergyStorage.ITEM, answering for every SimpleEnergyItem as a fallback. */
    public static ItemApiLookup<EnergyStorage, ContainerItemContext> lookup() {
        ItemApiLookup<EnergyStorage, ContainerItemContext> lookup =
                ItemApiLookup.get(new class_2960("teamreborn", "energy"), EnergyStorage.class, ContainerItemContext.class);
        lookup.registerFallback((stack, context) -> stack.method_7909() instanceof SimpleEnergyItem item ? new ItemEnergyStorage(context, item) : null);
        return lookup;
    }

    private class_1799 stack() {
        return context.getItemVariant().toStack(1);
    }

    /** Writes the new amount into a copy of the stack and swaps it into the slot; only a single item holds energy. */
    private boolean write(class_1799 stack, long amount, TransactionContext transaction) {
        // Here a stack of more than one item refuses every write. The library's item storage
        // instead spreads energy over the whole stack, scaling amounts by its count.
        if (context.getAmount() != 1) return false;
        item.setStoredEnergy(stack, amount);
        return context.exchange(ItemVariant.of(stack), 1, transaction) == 1;
    }

    @Override public boolean supportsInsertion() { return item.getEnergyMaxInput(stack()) > 0; }
    @Override public long getAmount() { return context.getAmount() == 1 ? item.getStoredEnergy(stack()) : 0; }
    @Override public long getCapacity() { return context.getAmount() == 1 ? item.getEnergyCapacity(stack()) : 0; }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        class_1799 stack = stack();
        long stored = item.getStoredEnergy(stack);
        long inserted = Math.min(maxAmount, Math.min(item.getEnergyMaxInput(stack), item.getEnergyCapacity(stack) - stored));
        // A negative maxAmount returns 0 here, where the library's storage throws an
        // IllegalArgumentException.
        return inserted > 0 && write(stack, stored + inserted, transaction) ? inserted : 0;
    }

    @Override
    public long extract(long maxAmount, TransactionContext transaction) {
        class_1799 stack = stack();
        long stored = item.getStoredEnergy(stack);
        long extracted = Math.min(maxAmount, Math.min(item.getEnergyMaxOutput(stack), stored));
        return extracted > 0 && write(stack, stored - extracted, transaction) ? extracted : 0;
    }
}
