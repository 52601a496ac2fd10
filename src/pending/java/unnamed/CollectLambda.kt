/*
 * Implements a suspend lambda over a LaunchScope as a two-step state machine. invoke builds a
 * fresh instance through create and starts it with a unit result. At label 0 it collects
 * owner.flow into a new StateSink, and label 1 handles the resumption after that collection
 * suspended. The scope argument is never stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * `SuspendLambda` that collects the owner's [FlowOwner.flow]
 * into a [StateSink].
 */
class CollectLambda(
    @JvmField val owner: FlowOwner,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<LaunchScope, Continuation<Unit>, Any?> {

    /**
     * Records progress: 0 before collecting, 1 once collection has started.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: LaunchScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val source = owner.flow
                val sink = StateSink(owner, 1)
                // The label is set before collect so that a later resume lands in the completion
                // branch.
                label = 1
                // If collect finishes without suspending, the method falls through to return Unit
                // directly.
                if (source.collect(sink, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }
        return Unit
    }
}
