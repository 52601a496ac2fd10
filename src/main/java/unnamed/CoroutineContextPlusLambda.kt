/*
 * A two-argument function object that adds one element to a coroutine context with plus and
 * returns the combined context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class CoroutineContextPlusLambda(arity: Int) : Lambda<CoroutineContext>(arity),
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        context: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        return context.plus(element)
    }
}
