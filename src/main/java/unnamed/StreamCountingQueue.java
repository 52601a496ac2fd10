/*
 * Counts open work in one long, where stream reservations weigh 2^32 and single reservations weigh
 * 1. It also holds a lazily created FIFO of DispatchedTasks that runNext drains one at a time.
 * Callers must pair reserveWindow and releaseWindow with the same flag. After any non-stream
 * reservation has set closed, the release that brings the count to zero or below calls shutdown.
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.DispatchedTask;

public abstract class StreamCountingQueue extends kotlinx.coroutines.CoroutineDispatcher {
    public static final int STATE_NONE = 0;
    public boolean closed;
    public ArrayDeque queue;
    public long pendingWindow;

    public abstract long getWindowSize();

    public abstract void shutdown();

    public final void releaseWindow(boolean isStream) {
        // Example: one stream plus two single reservations give 4294967298, and releasing all
        // three returns the count to 0.
        long delta = isStream ? 4294967296L : 1;
        this.pendingWindow -= delta;
        if (this.pendingWindow > STATE_NONE) {
            return;
        } else {
            if (this.closed) {
                shutdown();
            }
        }
    }

    public final void enqueue(DispatchedTask task) {
        ArrayDeque q = this.queue;
        if (q == null) {
            q = new ArrayDeque();
            this.queue = q;
        }
        q.addLast(task);
    }

    public final void reserveWindow(boolean isStream) {
        long delta = isStream ? 4294967296L : 1;
        this.pendingWindow += delta;
        if (!isStream) {
            this.closed = true;
        }
    }

    public final boolean isWindowFull() {
        // True whenever a stream reservation is outstanding, because one stream alone adds
        // 4294967296.
        return this.pendingWindow >= 4294967296L;
    }

    public final boolean runNext() {
        ArrayDeque q = this.queue;
        if (q == null) {
            return false;
        }
        // Returns false both when no queue was ever created and when the queue is empty.
        DispatchedTask task = q.isEmpty() ? null : (DispatchedTask) q.removeFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
