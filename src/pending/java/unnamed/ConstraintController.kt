/*
 * Base class for a single work constraint. Subclasses name the constraint type and judge the
 * tracker's state. isConstrained needs both the constraintsHandler check and a satisfied current
 * state, and track wraps a tracking block in a callback flow.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

abstract class ConstraintController(val tracker: TrackerHolder) : ConstraintTracker {
    abstract fun getConstraintType(): Int

    abstract fun isTrackedValueSatisfied(state: Any?): Boolean

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return constraintsHandler(workSpec) && isTrackedValueSatisfied(tracker.readState())
    }

    override fun track(constraints: Constraints): ChannelCallbackFlow {
        val trackingBlock = ConstraintTrackingBlock(this, null)
        return ChannelCallbackFlow(trackingBlock, EmptyCoroutineContext, -2, 1)
    }
}
