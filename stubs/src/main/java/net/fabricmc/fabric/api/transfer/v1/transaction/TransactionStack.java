// Stand-in for Fabric API's transaction manager (the per-thread stack of open transactions), so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

final class TransactionStack {
    private static final ThreadLocal<List<Level>> STACK = ThreadLocal.withInitial(ArrayList::new);

    private TransactionStack() {
    }

    static Transaction openOuter() {
        List<Level> stack = STACK.get();
        if (!stack.isEmpty()) throw new IllegalStateException("An outer transaction is already open on this thread.");
        return push(stack);
    }

    private static Level push(List<Level> stack) {
        Level level = new Level(stack, stack.size());
        stack.add(level);
        return level;
    }

    private static final class Level implements Transaction {
        private final List<Level> stack;
        private final int depth;
        private final List<CloseCallback> callbacks = new ArrayList<>();
        private boolean open = true;

        Level(List<Level> stack, int depth) {
            this.stack = stack;
            this.depth = depth;
        }

        /**
         * Fabric's transaction manager throws when a transaction is used from a thread other than
         * the one that opened it, but this stub never checks the calling thread.
         */
        private void checkInnermost() {
            if (!open || stack.size() != depth + 1 || stack.get(depth) != this) {
                throw new IllegalStateException("Transaction is not the innermost open transaction.");
            }
        }

        @Override
        public int nestingDepth() {
            return depth;
        }

        @Override
        public Transaction getOpenTransaction(int nestingDepth) {
            if (nestingDepth < 0 || nestingDepth >= stack.size()) throw new IndexOutOfBoundsException(nestingDepth);
            return stack.get(nestingDepth);
        }

        @Override
        public Transaction openNested() {
            checkInnermost();
            return push(stack);
        }

        @Override
        public void addCloseCallback(CloseCallback closeCallback) {
            if (!open) throw new IllegalStateException("Transaction is closed.");
            callbacks.add(closeCallback);
        }

        private void end(Result result) {
            checkInnermost();
            open = false;
            stack.remove(depth);
            for (int i = callbacks.size() - 1; i >= 0; i--) callbacks.get(i).onClose(this, result);
            callbacks.clear();
        }

        @Override
        public void commit() {
            end(Result.COMMITTED);
        }

        @Override
        public void close() {
            if (open) end(Result.ABORTED);
        }
    }
}
