// Stand-in for Fabric API's Transaction, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface Transaction extends AutoCloseable, TransactionContext {
    static Transaction openOuter() {
        return TransactionStack.openOuter();
    }

    static Transaction openNested(TransactionContext maybeParent) {
        return maybeParent == null ? openOuter() : maybeParent.openNested();
    }

    void commit();

    @Override
    void close();
}
