// Stand-in for Fabric API's TransactionContext, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    int nestingDepth();

    Transaction getOpenTransaction(int nestingDepth);

    Transaction openNested();

    void addCloseCallback(CloseCallback closeCallback);

    enum Result {
        ABORTED,
        COMMITTED;

        public boolean wasAborted() {
            return this == ABORTED;
        }
    }

    @FunctionalInterface
    interface CloseCallback {
        void onClose(TransactionContext transaction, Result result);
    }
}
