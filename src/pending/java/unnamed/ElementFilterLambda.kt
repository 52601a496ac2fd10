/*
 * A two-argument suspend lambda that checks whether a candidate is the tracked target. create
 * builds a fresh instance that carries the same filterTarget and stores the candidate. invoke then
 * runs invokeSuspend on that instance straight away, so a call never suspends and returns a
 * Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend predicate: true only when the candidate is the very same open target value.
class ElementFilterLambda(
    val filterTarget: TrackedValue,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var candidate: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ElementFilterLambda(filterTarget, completion as Continuation<Any?>)
        lambda.candidate = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a TrackedValue, or the cast throws.
        return (create(p1 as TrackedValue, p2 as Continuation<*>) as ElementFilterLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the resume result holds one.
        result.getOrThrow()
        val current = candidate as TrackedValue
        // A ClosedMarker or FinalException target always gives false, even for itself.
        return filterTarget !is ClosedMarker && filterTarget !is FinalException && current === filterTarget
    }
}
