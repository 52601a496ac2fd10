package unnamed

/** A posted check that hides a sheet still in state 2 (DispatchRunnable kind 15). */
class SettleCheckTask(@JvmField val behavior: SheetBehavior)
