/*
 * Continuation for a suspending TaskRunner.runTask call. Each resume stores the result, marks
 * label, and calls runTask again with this object, either passing the suspension marker through or
 * boxing a finished value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TaskContinuation(
    private val owner: TaskRunner,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // intact.
        label = label or Integer.MIN_VALUE
        this.result = result
        val value = owner.runTask(null, 0, 0L, this)
        // A suspension marker passes through, a finished value is boxed
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return ResultBox(value)
    }
}
