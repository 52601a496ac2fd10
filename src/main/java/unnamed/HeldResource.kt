package unnamed

/** A resource handed over for release on a later post (DispatchRunnable kind 14). */
class HeldResource(@JvmField val resource: Any?)
