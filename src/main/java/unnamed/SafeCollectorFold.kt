/*
 * Folds a coroutine context element by element against the collector's own context, adding one to
 * the running count for each element that matches. A job element from another coroutine fails the
 * check and throws instead of being counted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class SafeCollectorFold(@JvmField val collector: SafeCollector<*>) : Lambda<Int>(2),
    Function2<Int, CoroutineContext.Element, Int> {

    override operator fun invoke(countFun: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.collectContext[key]

        // A job element must descend from the collector's job; ScopeCoroutine parents are skipped over
        if (key === Job) {
            val collectorJob = collectElement as Job?
            var result = element as Job?
            while (true) {
                if (result == null) {
                    break
                }
                if (result === collectorJob || result !is ScopeCoroutine<*>) {
                    break
                }
                result = result.parent
            }
            check(result === collectorJob) {
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // When the collector has no job, the walk must end on null and adds nothing.
            return if (collectorJob == null) countFun else countFun + 1
        }
        // Any other element must be the very instance the collector's context holds
        return if (element !== collectElement) Int.MIN_VALUE else countFun + 1
    }
}
