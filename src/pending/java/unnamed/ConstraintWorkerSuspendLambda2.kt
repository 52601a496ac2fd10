/*
 * Suspends the caller on the raw continuation while ConstraintTrackingWorker.b runs with the
 * worker, delegate, constraints and spec; if b returns a value without suspending, that value is
 * returned immediately.
 */
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ConstraintWorkerSuspendLambda2(
    val worker: ConstraintTrackingWorker,
    val taskInfo: WorkerDelegate,
    val inputData: WorkConstraints,
    val trackingConfig: WorkSpec
) {
    suspend fun invokeSuspend(): Any? {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            ConstraintTrackingWorker.b(worker, taskInfo, inputData, trackingConfig, continuation)
        }
    }
}
