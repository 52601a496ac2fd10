package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine bound to an owner thread, which it unparks when called from another thread.
 */
class BlockingCoroutine(context: CoroutineContext, val ownerThread: Thread, val ownerJoin: StreamCountingQueue?) : BlockingEventLoop(context, true) {
    /**
     * Unpark only if called not from the owner thread.
     */
    override fun unparkOwner(state: Any?) {
        // On the owner thread nothing is parked; an unpark would only leave a permit that ends its
        // next park at once.
        if (Thread.currentThread() != ownerThread) {
            LockSupport.unpark(ownerThread)
        }
    }
}
