/*
 * Runs a Runnable as a Callable for an executor and keeps that executor's Future in this atomic
 * reference, so the task can be cancelled before or after the Future exists. Two sentinel futures
 * mark the finished and cancelled states. setFuture stores the real Future unless a sentinel is
 * already there, and cancel swaps in CANCELLED and cancels whatever Future it displaced.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference<Future<Object>> implements Callable<Object>, Disposable2 {
    public static final FutureTask FINISHED = new FutureTask(EmptyActions.EMPTY_RUNNABLE, null);
    public static final FutureTask CANCELLED = new FutureTask(EmptyActions.EMPTY_RUNNABLE, null);
    public final Runnable task;
    public Thread runner;

    public CancellableTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void cancel() {
        FutureTask futureTask;
        Future future = (Future) get();
        if (future != FINISHED && future != (futureTask = CANCELLED) && compareAndSet(future, futureTask) && future != null) {
            // Interrupts only when another thread cancels, so a task that cancels itself is not
            // interrupted.
            future.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public final Object call() {
        FutureTask futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            return null;
        } finally {
            // Set in finally so the FINISHED marker is stored even when run throws.
            lazySet(futureTask);
            this.runner = null;
        }
    }

    public final void setFuture(Future future) {
        while (true) {
            Future future2 = (Future) get();
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == CANCELLED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            } else if (compareAndSet(future2, future)) {
                return;
            }
        }
    }
}
