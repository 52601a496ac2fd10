package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private typealias ThreadStateElement = kotlinx.coroutines.ThreadContextElement<*>

/**
 * Fold step over a [CoroutineContext] that keeps the first
 * [ThreadStateElement] it meets.
 */
class CoroutineElementSelector(arity: Int) : Lambda<ThreadStateElement?>(arity),
    Function2<ThreadStateElement?, CoroutineContext.Element, ThreadStateElement?> {

    /**
     * @param acc the element found so far, or `null`.
     * @param element the current element in the context walk.
     * @return [acc] if set, else [element] if it is a [ThreadStateElement],
     *   else `null`.
     */
    override operator fun invoke(
        acc: ThreadStateElement?,
        element: CoroutineContext.Element,
    ): ThreadStateElement? = acc ?: (element as? ThreadStateElement)

    /**
     * Arity 2 matches invoke's two parameters. A non-null accumulator is always returned
     * unchanged, so the first ThreadStateElement in fold order wins over any later ones.
     */
    companion object {

        /** Shared instance; the selector holds no state. */
        @JvmField
        val INSTANCE: CoroutineElementSelector =
            CoroutineElementSelector(2)
    }
}
