/*
 * Process-wide lifecycle owner reached through the shared instance, exposing its registry as the
 * lifecycle. Each activity resume raises a counter, and only the step from zero to one acts: the
 * very first dispatches ON_RESUME, and later ones cancel a pending delayed pause on the handler.
 */
package unnamed

import android.os.Handler

class ProcessLifecycleOwner : LifecycleSource {
    @JvmField
    var startedCount = 0

    @JvmField
    var resumedCount = 0

    @JvmField
    var handler: Handler? = null

    @JvmField
    var isFirstStart = true

    @JvmField
    var isStopped = true

    @JvmField
    val registry: LifecycleTracker = LifecycleTracker(this)

    @JvmField
    val delayedPauseRunnable = OwnerRunnable(this, 6)

    @JvmField
    val initRunnable = ObjectAdapter(this, 25)

    fun activityResumed() {
        resumedCount++
        if (resumedCount == 1) {
            if (isFirstStart) {
                registry.dispatch(LifecycleEvent.ON_RESUME)
                isFirstStart = false
            } else {
                // handler must be set before any resume after the first, or this throws a
                // NullPointerException.
                handler!!.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    override fun getLifecycle(): LifecycleBase {
        return registry
    }

    companion object {
        @JvmField
        val instance = ProcessLifecycleOwner()
    }
}
