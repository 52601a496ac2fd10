/*
 * Runs one task while three atomic slots track its parent (slot 0), the Future it was scheduled
 * with (slot 1) and the thread running it (slot 2). run, dispose and setFuture may race. Each one
 * moves slots to terminal markers by compare-and-set, so whichever gets there first decides
 * whether the parent is notified and whether the Future is cancelled.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableTaskSlot extends AtomicReferenceArray implements Runnable, Callable, Disposable2 {
    public static final Object DISPOSED = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object CANCELLED_INTERRUPTED = new Object();
    public static final Object FINISHED = new Object();
    private static final int PARENT = 0;
    private static final int RUNNER = 2;
    private static final int FUTURE = 1;
    public final I40 task;

    /**
     * The parent goes into slot 0 with lazySet. The Future slot stays null until setFuture.
     */
    public CancellableTaskSlot(I40 task, ap parent) {
        super(3);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void dispose() {
        boolean interrupt;
        Object future;
        Object cancelled;
        while (true) {
            future = get(1);
            if (future == FINISHED
                    || future == CANCELLED
                    || future == CANCELLED_INTERRUPTED) {
                break;
            }
            // Interrupts only when another thread disposes. A task that disposes itself from
            // inside run cancels without interrupting its own thread.
            if (get(2) != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            if (interrupt) {
                cancelled = CANCELLED_INTERRUPTED;
            } else {
                cancelled = CANCELLED;
            }
            if (compareAndSet(1, future, cancelled)) {
                // A null slot means no Future yet. The cancel marker left behind makes a later
                // setFuture cancel the Future it receives.
                if (future != null) {
                    ((Future) future).cancel(interrupt);
                }
                break;
            }
        }
        // Only the thread whose compare-and-set to DISPOSED succeeds calls c on the parent, so the
        // parent is told once.
        while (true) {
            Object parent = get(0);
            if (parent == FINISHED
                    || parent == DISPOSED
                    || parent == null) {
                break;
            } else if (compareAndSet(0, parent, DISPOSED)) {
                ((ap) parent).c(this);
                return;
            }
        }
    }

    @Override
    public final void run() {
        Object parent;
        lazySet(RUNNER, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable e) {
            ContactInfoHelper.logError(e);
        } finally {
            lazySet(RUNNER, null);
            while (true) {
                parent = get(PARENT);
                // Unless dispose already claimed the parent slot, one compare-and-set to FINISHED
                // is tried. c is called only when it succeeds and the parent is non-null.
                if (parent == DISPOSED
                        || !compareAndSet(PARENT, parent, FINISHED)
                        || parent == null) {
                    break;
                }
                ((ap) parent).c(this);
                break;
            }
            // Marks the Future slot FINISHED unless a cancel marker is already there, and retries
            // if setFuture swaps the slot in the meantime.
            while (true) {
                Object future = get(1);
                if (future == CANCELLED
                        || future == CANCELLED_INTERRUPTED
                        || compareAndSet(1, future, FINISHED)) {
                    break;
                }
            }
        }
    }

    public final void setFuture(Future future) {
        Object current;
        while (true) {
            current = get(1);
            if (current == FINISHED) {
                return;
            }
            // A cancel that came before the Future arrived is passed on with the same interrupt
            // choice that dispose made.
            if (current == CANCELLED) {
                future.cancel(false);
                return;
            }
            if (current == CANCELLED_INTERRUPTED) {
                future.cancel(true);
                return;
            }
            if (compareAndSet(1, current, future)) {
                return;
            }
        }
    }
}
