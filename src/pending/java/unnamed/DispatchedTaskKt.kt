/*
 * Resumes a continuation with the result held in a ResumableContinuation's state. It either
 * resumes directly, or undispatched inside the delegate's thread context.
 */
package unnamed

import kotlin.coroutines.Continuation

fun isCancelState(i: Int): Boolean = i == 1 || i == 2

@Suppress("UNCHECKED_CAST")
internal fun ResumableContinuation<*>.dispatchResume(continuation: Continuation<*>, undispatched: Boolean) {
    val state = ResumableContinuation.stateUpdater.get(this)
    val throwable: Throwable? = exceptionalResult(state)
    // An exceptional state becomes Result.failure; any other state is unwrapped by
    // successfulResult.
    val finalResult: Result<Any?> =
        if (throwable != null) Result.failure(throwable) else Result.success(successfulResult(state))
    if (undispatched) {
        val dispatched = continuation as DispatchedContinuation<*>
        val delegate = dispatched.continuation as Continuation<Any?>
        val context = delegate.context
        // Thread context elements are installed before the resume and restored in the finally
        // block, so they are undone even if resumeWith throws.
        val oldValue = ThreadContexts.updateThreadContext(context, dispatched.countOrElement)

        // Only a context that actually changed thread elements can have an undispatched completion
        val undispatchedCompletion: UndispatchedCompletion<*>? =
            if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) CoroutineContexts.updateUndispatchedCompletion(
                delegate, context, oldValue
            )
            else null

        try {
            delegate.resumeWith(finalResult)
        } finally {
            // When an undispatched completion exists, its clearThreadContext result decides
            // whether this call restores the old context.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContexts.restoreThreadContext(context, oldValue)
            }
        }
    } else {
        (continuation as Continuation<Any?>).resumeWith(finalResult)
    }
}
