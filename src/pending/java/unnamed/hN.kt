/*
 * Checks a's state d against ZM.DESTROYED at construction and on each event, and on a match calls
 * oi.e with context b.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class hN(
    @JvmField val a: bN,
    @JvmField val b: CoroutineContext
) : kN, Vr {

    init {
        // Cancel right away if the lifecycle is already destroyed
        if ((a as rN).d == ZM.DESTROYED) {
            oi.e(b, null)
        }
    }

    override fun a(source: pN, event: YM) {
        if ((a as rN).d.compareTo(ZM.DESTROYED) <= 0) {
            a.b(this)
            oi.e(b, null)
        }
    }

    override fun d(): CoroutineContext = b
}
