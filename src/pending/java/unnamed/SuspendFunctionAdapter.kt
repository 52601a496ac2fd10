/*
 * Adapts three kinds of source to runSuspend, chosen by type. Type 0 calls a SuspendingInvoker
 * with a wrapped collector. Type 1, set by the lambda constructor, runs a suspend lambda against a
 * collector checked against the current context. Any other type treats source as an array of flows
 * and collects them through CollectFlowsBlock.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SuspendFunctionAdapter : DataFlow {
    val type: Int
    val source: Any

    constructor(source: Any, type: Int) {
        this.type = type
        this.source = source
    }

    constructor(function: suspend (FlowCollector<Any?>) -> Unit) : this(function, 1)

    override suspend fun runSuspend(d: FlowCollector<Any?>): Any? {
        return when (type) {
            0 -> {
                (source as SuspendingInvoker).invoke(CollectorWrapper(d, 0))
                Unit
            }

            1 -> {
                val invoker = source as suspend (FlowCollector<Any?>) -> Unit
                val collector = CheckedCollector(d, coroutineContext)
                try {
                    invoker(collector)
                } finally {
                    // The wrapping collector holds an intercepted continuation that must be released
                    collector.releaseIntercepted()
                }
                Unit
            }

            else -> {
                source as Array<DataFlow>
                val op = ArrayFactory(source, 9)
                val op2 = SuspendTransform(3, null, 1)
                val dataFlow = CollectFlowsBlock(source, op, op2, d, null)
                // The block starts undispatched in a ScopedCoroutine built on the caller's
                // continuation. If it finishes without suspending, Unit is returned at once;
                // otherwise COROUTINE_SUSPENDED is returned and the caller suspends.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopedCoroutine(continuation, continuation.context)
                    val result = LayoutMath.startUndispatched(scope, scope, dataFlow)
                    if (result !== COROUTINE_SUSPENDED) Unit else result
                }
            }
        }
    }
}
