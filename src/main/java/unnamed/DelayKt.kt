@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay as DelayScheduler
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Delays the coroutine for the given time without blocking a thread and resumes it afterwards.
 * Scheduling is delegated to the [DelayScheduler] found in the coroutine's context.
 */
public suspend fun delay(l: Long) {
    if (l <= 0) return // don't delay
    // Suspends until the context's scheduler resumes the continuation, or until cancellation.
    return suspendCancellableCoroutine sc@ { ml ->
        // with Long.MAX_VALUE nothing is scheduled, so the coroutine only resumes when cancelled
        if (l < Long.MAX_VALUE) {
            // The scheduler resumes ml once l has elapsed; cancelling the coroutine still resumes
            // it earlier.
            ml.context.getDelayFrom().scheduleResumeAfterDelay(l, ml)
        }
    }
}

/**
 * Returns the [DelayScheduler] of the given context, or [DefaultDelay] when the context has none.
 */
public fun CoroutineContext.getDelayFrom(): DelayScheduler =
    get(ContinuationInterceptor) as? DelayScheduler ?: DefaultDelay
