/*
 * Continuation for ConstraintTrackingWorker.b. Each resume records the result, sets the sign bit
 * of label, and calls b again with this object, returning whatever b returns, including a
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WorkerContinuation(
    private val worker: ConstraintTrackingWorker,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        label = label or Integer.MIN_VALUE
        this.result = result
        return ConstraintTrackingWorker.b(worker, null, null, null, this)
    }
}
