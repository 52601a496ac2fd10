/*
 * Runs as a suspend lambda whose receiver is a FlowCollector. create copies that receiver into
 * value. The first run reads the owner's current state and posts it to owner.events in a
 * PayloadHolder, unless it is an InitialState. It then collects owner.state through a PagedLoader
 * built from a ForwardingCollector and an ElementFilterLambda. Resuming at label 1 only rethrows a
 * failure and finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Coroutine lambda that posts the owner's current state (unless it is an
 * [InitialState]) and then collects the state into the given collector.
 */
class SubscriptionCollectLambda(
    @JvmField val owner: DataTransformer,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<FlowCollector, Continuation<Unit>, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = SubscriptionCollectLambda(owner, completion as Continuation<Any?>)
        // The receiver is stored here because invokeSuspend receives nothing but the result.
        cont.value = value
        return cont as Continuation<Unit>
    }

    override fun invoke(p1: FlowCollector, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SubscriptionCollectLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val source = this.value as FlowCollector
                val subSource = owner
                // The cast throws ClassCastException if the current state is not a BaseFailure.
                val pageResult: BaseFailure<*> = subSource.state.currentValue() as BaseFailure<*>
                if (pageResult !is InitialState<*>) {
                    val payload = PayloadHolder(pageResult)
                    subSource.events.post(payload)
                }
                val handler = ElementFilterLambda(pageResult, null)
                // The label is set to 1 before collecting, so the next resume takes the completion
                // branch.
                label = 1
                val sink = ForwardingCollector(source, 1)
                val fromCollector = Ref.BooleanRef()
                val rebuilt = PagedLoader(fromCollector, sink, handler)
                subSource.state.collect(rebuilt, this)
                return coroutineSuspended
            }
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
