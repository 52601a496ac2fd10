package unnamed

/** A request waiting to run; cancelling it reports to its callback (DispatchRunnable's last kind). */
class PendingRequest(@JvmField val callback: Any?)
