/*
 * Handles the cause a task finished with, where null means it completed normally. `kind` decides
 * what happens to `target` and `source`: kind 0 copies the outcome into a future, kind 1 removes a
 * pending runnable from a handler, kind 2 closes a channel and drains what is left in it, and any
 * other kind stops a worker and cancels a future.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

class CallbackLambda(
    val kind: Int,
    val target: Any?,
    val source: Any?
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val callback = target as FutureCompleter
                // A null cause means success, so the completed value is read. Cancellation marks
                // the future as cancelled, and any other error completes it exceptionally.
                if (cause == null) {
                    callback.set((source as DeferredValue).getCompleted())
                } else if (cause is CancellationException) {
                    callback.setCancelled()
                } else {
                    callback.setException(cause)
                }
            }

            1 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(source as PendingRunnable)
            }

            2 -> {
                (target as CancellationCallback).invoke(cause)
                // The channel is closed before draining so that the loop empties a buffer that
                // cannot grow.
                val state = source as ChannelOwner
                (state.channel as ElementChannel).closeOrCancel(false, cause)
                // Hand every element still buffered to the undelivered-element handler
                do {
                    var next: Any? = (state.channel as ElementChannel).tryReceive()
                    // A failed receive means the buffer is empty, so it is treated as null and
                    // ends the loop.
                    if (next is FailedReceiveResult) {
                        next = null
                    }
                    if (next != null) {
                        UndeliveredHandlers.onUndeliveredElement.invoke(next, cause)
                    }
                } while (next != null)
            }

            else -> {
                // The stop reason is passed on only for a stopped-work cause; the future is
                // cancelled in every case.
                if (cause is WorkStoppedException) {
                    val description = cause.stopReason
                    (target as StoppableWorker).stop(description)
                }
                (source as CancellableFuture).cancel(false)
            }
        }
    }
}
