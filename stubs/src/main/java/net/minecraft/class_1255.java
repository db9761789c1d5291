// Stand-in for Minecraft's ThreadExecutor (class_1255), so the mod runs outside the game.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class class_1255<R extends Runnable> implements java.util.concurrent.Executor {
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile Thread thread = Thread.currentThread();

    public boolean standInOnThread() { return Thread.currentThread() == thread; }

    @Override
    public void execute(Runnable command) {
        if (standInOnThread()) command.run();
        else tasks.add(command);
    }

    public CompletableFuture<Void> method_20493(Runnable task) {
        if (standInOnThread()) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
        CompletableFuture<Void> future = new CompletableFuture<>();
        tasks.add(() -> {
            try {
                task.run();
                future.complete(null);
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
                throw e;
            }
        });
        return future;
    }

    /** Runs the tasks queued from other threads, in order (the owner calls it once per tick). */
    public void standInRunTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
