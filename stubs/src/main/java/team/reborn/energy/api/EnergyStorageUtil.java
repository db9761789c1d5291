// Stand-in for Team Reborn Energy's EnergyStorageUtil, so the mod runs outside the game.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public final class EnergyStorageUtil {
    private EnergyStorageUtil() {
    }

    public static long move(EnergyStorage from, EnergyStorage to, long maxAmount, TransactionContext transaction) {
        // A negative maxAmount just gives 0 here, whereas the library's move rejects it with an
        // exception.
        if (from == null || to == null || maxAmount <= 0) return 0;
        try (Transaction moveTransaction = Transaction.openNested(transaction)) {
            long available;
            try (Transaction probe = moveTransaction.openNested()) {
                available = from.extract(maxAmount, probe);
            }
            long accepted = to.insert(available, moveTransaction);
            if (accepted > 0 && from.extract(accepted, moveTransaction) == accepted) {
                moveTransaction.commit();
                return accepted;
            }
        }
        return 0;
    }
}
