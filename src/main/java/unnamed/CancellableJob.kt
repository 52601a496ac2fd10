package unnamed

/** A running job that can be cancelled, interrupting its thread when asked (DispatchRunnable kind 27). */
fun interface CancellableJob {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean
}
