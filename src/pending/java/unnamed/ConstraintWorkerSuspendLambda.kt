/*
 * Two-argument suspend lambda bound to one worker. invoke builds a fresh copy through create and
 * starts it with a Unit result. invokeSuspend runs a small state machine: label 0 makes the call
 * and returns its value or COROUTINE_SUSPENDED, and label 1 is a resume that hands back the
 * delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend block that runs ConstraintTrackingWorker.c once for the given worker and returns its result.
class ConstraintWorkerSuspendLambda(
  @JvmField val worker: ConstraintTrackingWorker,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var label: Int = 0

  /**
   * Only the completion is carried over; the incoming value is ignored and the worker is reused.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ConstraintWorkerSuspendLambda(worker, completion as Continuation<Any?>)
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope, completion as Continuation<*>) as ConstraintWorkerSuspendLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        // Any label other than 0 or 1 means the state machine was resumed out of order.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      // Set before the call so that, if it suspends, the later resume takes the label 1 branch.
      this.label = 1
      val outcome = ConstraintTrackingWorker.c(worker, this)
      if (outcome === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
      return outcome
    }
    return result.value
  }
}
