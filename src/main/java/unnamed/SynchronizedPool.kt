/*
 * Wraps an androidx SimplePool so that acquire and release run under one shared lock, letting
 * several threads share the pool.
 */
package unnamed

import androidx.core.util.Pools.SimplePool

class SynchronizedPool(i: Int) : SimplePool<Any>(i) {
    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
