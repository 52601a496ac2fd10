/*
 * A continuation frame for StateCollector.emit. Its fields hold values kept across a suspension.
 * invokeSuspend stores the incoming result, sets the high bit of label, and calls emit again with
 * this frame so emit can carry on from where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateImpl(@JvmField val owner: StateCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField
    var holder: StateCollector? = null

    @JvmField
    var stepB: CollectorStep? = null

    @JvmField
    var stepC: CollectorFrame? = null

    @JvmField
    var jobRef: JobHandle? = null

    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells emit that this frame is resuming and is not the start of a new call.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
