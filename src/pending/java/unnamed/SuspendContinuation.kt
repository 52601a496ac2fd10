/*
 * Resumption hook for SuspendWorkHelper.runSuspend. It stores the resumed value, marks label, and
 * calls runSuspend again with this same continuation. A COROUTINE_SUSPENDED return is passed on,
 * and any other value is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for SuspendWorkHelper.runSuspend; the high bit of label marks a resumed call.
class SuspendContinuation(
  @JvmField val owner: SuspendWorkHelper,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // No failure check is made here, so the value is stored as received.
    this.result = result.value
    // OR keeps the low bits; a label of 1 becomes 1 | MIN_VALUE, a negative number.
    this.label = this.label or Integer.MIN_VALUE
    val outcome = SuspendWorkHelper.runSuspend(this.owner, this)
    if (outcome === COROUTINE_SUSPENDED) {
      return outcome
    }
    return Result.success(outcome)
  }
}
