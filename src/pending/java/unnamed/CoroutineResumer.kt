/*
 * Resumes a suspended call on CoroutineOwner: invokeSuspend stores the result, sets the label's
 * top bit while keeping its lower bits, and passes itself to CoroutineOwner.resume with the outer
 * owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoroutineResumer(
    @JvmField val outer: CoroutineOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var cachedOwner: CoroutineOwner? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineOwner.resume(outer, this)
    }
}
