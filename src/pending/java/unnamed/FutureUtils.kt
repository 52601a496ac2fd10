/*
 * Bridges futures into blocking and suspending code. awaitListenable returns at once when the
 * future is already done. Otherwise it suspends on a cancellable continuation that FutureResumer
 * resumes when the future completes. Cancelling the coroutine is routed to CancellationCallback
 * along with the worker and future. getUninterruptibly blocks on get through interrupts and
 * restores the thread's interrupt flag afterwards.
 */
package unnamed

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object FutureUtils {

    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("WorkerWrapper")


    @JvmStatic
    suspend fun <T : Any?> awaitListenable(future: ListenableFuture<T>, worker: WorkerTask): T {
        try {
            // Fast path with no suspension: a completed future is read directly.
            if (future.isDone) {
                return getUninterruptibly(future)
            }
        } catch (e: ExecutionException) {
            // Throws the underlying cause rather than the ExecutionException wrapper.
            throw e.cause!!
        }
        return suspendCoroutineUninterceptedOrReturn { cont ->
            val cancellable = CancellableContinuationHolder(1, cont.intercepted())
            cancellable.initCancellability()
            // DirectExecutor runs the resumer on whichever thread completes the future.
            future.addListener(FutureResumer(future, cancellable), DirectExecutor.INSTANCE)
            cancellable.invokeOnCancellation(CancellationCallback(3, worker, future))
            cancellable.getResult()
        }
    }

    @JvmStatic
    fun <T : Any?> getUninterruptibly(future: Future<T>): T {
        var interrupted = false
        while (true) {
            val value: T
            try {
                // An interrupt only sets a flag, and get is retried until the future gives a value
                // or throws another error.
                value = future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                // The interrupt flag is restored before the error leaves, so the caller still sees
                // that the thread was interrupted.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return value
        }
    }
}
