/*
 * Hands a future's outcome to a continuation. Cancellation cancels it, a value resumes it, and an
 * ExecutionException resumes it with the underlying cause, which must be non-null.
 */
package unnamed

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FutureResumer<T>(
    val future: ListenableFuture<T>,
    val continuation: CancellableContinuation<T>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resume(getUninterruptibly(future))
        } catch (cause: ExecutionException) {
            continuation.resumeWithException(cause.cause!!)
        }
    }
}
