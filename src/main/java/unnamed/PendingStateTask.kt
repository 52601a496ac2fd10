/*
 * Pairs a host object with a mutable cancelled flag that starts false.
 */
package unnamed

/** A posted settle of a sheet host, skipped once cancelled (DispatchRunnable kind 12). */
class PendingStateTask(@JvmField val host: Any) {
    @JvmField
    var cancelled = false
}
