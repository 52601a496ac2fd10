@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GuardedContinuation(
    val owner: GuardedOperation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    /**
     * Stores the resumed value for the owner to read, then re-enters its state machine.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the owner's state machine that this is a resumed call
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
