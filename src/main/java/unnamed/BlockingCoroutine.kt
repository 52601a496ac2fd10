@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.AbstractCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine bound to an owner thread, which it unparks when called from another thread.
 */
class BlockingCoroutine(context: CoroutineContext, val ownerThread: Thread, val ownerJoin: StreamCountingQueue?) : AbstractCoroutine<Unit>(context, true, true) {
    /**
     * Unpark only if called not from the owner thread.
     */
    override fun afterCompletion(state: Any?) {
        // On the owner thread nothing is parked; an unpark would only leave a permit that ends its
        // next park at once.
        if (Thread.currentThread() != ownerThread) {
            LockSupport.unpark(ownerThread)
        }
    }
}
