/*
 * A continuation for owner.process. Its fields keep that function's progress between suspensions,
 * and resuming stores the result and calls process again with this same object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation2 : ContinuationImpl {
    val owner: StateOwner

    var result: Result<Any?>? = null
    var label: Int = 0
    var inputMap: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var currentEntry: PendingEntry? = null
    var initializer: DataInitializer? = null
    var outputMap: Map<*, *>? = null
    var value: Any? = null

    constructor(owner: StateOwner, continuation: Continuation<Any?>?) : super(continuation) {
        this.owner = owner
    }

    /**
     * Setting label's top bit marks the object as resumed rather than freshly created.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.process(this)
    }
}
