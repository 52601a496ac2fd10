/*
 * Continuation that keeps the suspended state of StateSinks.process. On resume it stores the
 * result, sets the sign bit of label to mark that it has resumed, and calls process again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation4(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: StateSink? = null
    var ref: Ref.ObjectRef<Any?>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return StateSinks.process(null as StateSink?, this as Continuation<Any?>?)
    }
}
