/*
 * Emits a value downstream only when it is not equivalent to the last one forwarded; the shared
 * NULL sentinel means nothing has been forwarded yet.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctFlowCollector(
    val source: FlowOwner,
    val lastValue: Ref.ObjectRef<Any?>,
    val collector: FlowCollector
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        val previous = lastValue.element
        if (previous !== Preconditions3.NULL && DistinctPredicate.areEquivalent.invoke(previous, value)) {
            return // equivalent, don't emit
        }
        lastValue.element = value
        collector.emit(value)
    }
}
