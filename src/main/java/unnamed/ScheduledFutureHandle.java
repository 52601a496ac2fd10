/*
 * Adapts a ScheduledFuture to a coroutine DisposableHandle, so disposing the handle cancels the
 * scheduled work.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements kotlinx.coroutines.DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void dispose() {
        // Passing false lets a run that has already started finish instead of interrupting it.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
