package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base [ContinuationInterceptor] that wraps continuations in
 * [DispatchedContinuation] and hands their work to [dispatchImpl].
 *
 * [isDispatchNeeded] is `true` unless the dispatcher is an
 * [UnconfinedDispatcher].
 */
abstract class ContinuationDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        // Each call wraps the continuation in a new DispatchedContinuation;
        // releaseInterceptedContinuation expects one of these.
        return DispatchedContinuation(this, continuation)
    }

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Throws ClassCastException for any continuation that is not a DispatchedContinuation.
        continuation as DispatchedContinuation<*>
        // Spin until the reusable slot is no longer marked as claimed
        while (DispatchedContinuation.reusableUpdater.get(continuation) === DispatchedSymbols.CLAIMED);
        // Read the slot again after the spin; only a ResumableContinuation there is released, and
        // anything else is ignored.
        val it = DispatchedContinuation.reusableUpdater.get(continuation) as? ResumableContinuation<*>
        it?.releaseClaimed()
    }

    /**
     * Schedules a task through [dispatchImpl].
     *
     * @param context the coroutine context that owns the call.
     * @param runnable the task to run.
     */
    open fun dispatch(context: CoroutineContext, runnable: Runnable) {
        dispatchImpl(context, runnable)
    }

    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // UnconfinedDispatcher subclasses report false unless they override this.
        return this !is UnconfinedDispatcher
    }

    /**
     * Both supertypes declare get; this picks ContinuationInterceptor's version, which handles
     * polymorphic keys.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    /**
     * Uses ContinuationInterceptor's version for the same reason as get.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    /**
     * Runs [block] in the given context.
     *
     * @param context the coroutine context that owns the call.
     * @param block the runnable to hand off.
     */
    abstract fun dispatchImpl(context: CoroutineContext, block: Runnable)

    /**
     * Simple class name followed by `@` and the object's address string.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}@${ViewFinder.hexAddress(this)}"
    }

    companion object {
        @JvmField
        val KEY: DispatcherKey = DispatcherKey(ContinuationInterceptor, DispatcherCastLambda.INSTANCE)
    }
}
