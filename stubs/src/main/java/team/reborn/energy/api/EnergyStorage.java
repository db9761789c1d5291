// Stand-in for Team Reborn Energy's EnergyStorage, so the mod runs outside the game.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

public interface EnergyStorage {
    BlockApiLookup<EnergyStorage, class_2350> SIDED =
            BlockApiLookup.get(new class_2960("teamreborn", "sided_energy"), EnergyStorage.class, class_2350.class);
    ItemApiLookup<EnergyStorage, ContainerItemContext> ITEM = team.reborn.energy.impl.ItemEnergyStorage.lookup();

    /**
     * Only insertion has a support check here, whereas the library's EnergyStorage also declares
     * supportsExtraction, which defaults to true.
     */
    default boolean supportsInsertion() {
        return true;
    }

    long insert(long maxAmount, TransactionContext transaction);

    long extract(long maxAmount, TransactionContext transaction);

    long getAmount();

    long getCapacity();
}
