package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Fold step over a context. It counts elements that match the collector's context, and any
 * mismatch drives the count to Int.MIN_VALUE.
 */
class SafeCollectorFold(@JvmField val collector: X30) : Lambda<Int>(2),
    Function2<Int, CoroutineContext.Element, Int> {

    override operator fun invoke(countFun: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.b[key]

        // A job element must descend from the collector's job; c50 parents are skipped over
        if (key === xL.a) {
            val collectorJob = collectElement as yL?
            var result = element as yL?
            while (true) {
                if (result == null) {
                    break
                }
                if (result === collectorJob || result !is c50) {
                    break
                }
                result = result.getParent()
            }
            check(result === collectorJob) {
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // The job key counts only when the collector has a job of its own.
            return if (collectorJob == null) countFun else countFun + 1
        }
        // Any other element must be the very instance the collector's context holds
        return if (element !== collectElement) Int.MIN_VALUE else countFun + 1
    }
}
