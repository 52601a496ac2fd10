/*
 * A continuation frame whose fields hold suspended state. invokeSuspend stores the resumed value
 * in result and sets the top bit of label. It then calls FlowOps.emitAllFrom again with nulls,
 * false and this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation3(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var callback: ValueCollector? = null
    var scope: ValueChannel? = null
    var controller: ChannelCursor? = null
    var flag = false
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        label = label or Integer.MIN_VALUE
        return FlowOps.emitAllFrom(null, null, false, this@SuspendContinuation3)
    }
}
