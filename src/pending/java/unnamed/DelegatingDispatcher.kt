/*
 * A singleton coroutine dispatcher that passes every block to the shared `DispatcherPool` and
 * always reports that dispatch is needed, so blocks never run inline.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object DelegatingDispatcher : ContinuationDispatcher() {
    @JvmField
    val dispatcher: TaskDispatcher = DispatcherPool.shared

    override fun dispatchImpl(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatchImpl(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return true
    }
}
