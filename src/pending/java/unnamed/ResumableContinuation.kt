@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps pendingArg, result and flags across a suspension so owner.execute can pick the call up
 * again when it resumes.
 */
class ResumableContinuation(
    @JvmField val owner: Table, c: ContinuationImpl?
) : ContinuationImpl(c) {

    @JvmField
    var pendingArg: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value // save result in a field
        // the sign bit marks the call as a resumption
        this.flags = flags or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
