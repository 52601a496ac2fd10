package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Fold step over coroutine context elements that keeps the accumulated state unchanged
object FirstElementSelector : Lambda<ContextFoldState>(2),
    (ContextFoldState, CoroutineContext.Element) -> ContextFoldState {
    /**
     * The element is ignored, so folding any context yields the initial state.
     */
    override fun invoke(tc: ContextFoldState, element: CoroutineContext.Element) = tc
}
