/*
 * A suspend lambda that waits for ConstraintWaiter.awaitStopReason on a worker and WorkSpec. It
 * stores the integer result in resultHolder, then cancels the future and allows it to interrupt.
 * label records where to continue: 0 makes the first call, and 1 takes the value handed back after
 * a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FutureWaitLambda(
    @JvmField val worker: ConstraintTracker,
    @JvmField val workSpec: WorkSpec?,
    @JvmField val resultHolder: AtomicInteger,
    @JvmField val future: ListenableFuture<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FutureWaitLambda(
            worker,
            workSpec,
            resultHolder,
            future,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FutureWaitLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val stopReason: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the call so that, if the call suspends, the resumption
                // enters branch 1.
                label = 1
                stopReason = ConstraintWaiter.awaitStopReason(worker, workSpec, this)

                if (stopReason === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // On resumption the stop reason comes in the result; a failed result is rethrown
                // here.
                stopReason = result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The stop reason must be a Number, or the cast throws.
        resultHolder.set((stopReason as Number).toInt())
        future.cancel(true)
        return Unit
    }
}
