// Stand-in for Fabric API's SnapshotParticipant, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public abstract class SnapshotParticipant<T> {
    private final List<T> snapshots = new ArrayList<>();
    private final List<Boolean> saved = new ArrayList<>();

    protected abstract T createSnapshot();

    protected abstract void readSnapshot(T snapshot);

    protected void onFinalCommit() {
    }

    public void updateSnapshots(TransactionContext transaction) {
        int depth = transaction.nestingDepth();
        while (saved.size() <= depth) {
            snapshots.add(null);
            saved.add(false);
        }
        if (!saved.get(depth)) {
            snapshots.set(depth, createSnapshot());
            saved.set(depth, true);
            transaction.addCloseCallback(this::onClose);
        }
    }

    private void onClose(TransactionContext transaction, TransactionContext.Result result) {
        int depth = transaction.nestingDepth();
        T snapshot = snapshots.set(depth, null);
        saved.set(depth, false);
        if (result.wasAborted()) {
            readSnapshot(snapshot);
        } else if (depth > 0) {
            if (!saved.get(depth - 1)) {
                snapshots.set(depth - 1, snapshot);
                saved.set(depth - 1, true);
                transaction.getOpenTransaction(depth - 1).addCloseCallback(this::onClose);
            }
        } else {
            // Fabric defers onFinalCommit to an outer close callback that runs after all close
            // callbacks. This stub calls it at once and has no releaseSnapshot hook.
            onFinalCommit();
        }
    }
}
