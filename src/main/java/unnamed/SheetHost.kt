/*
 * Pairs a sheet's behavior with the host's choice of its final visibility.
 */
package unnamed

/** Owns a sheet and decides whether it should end shown (DispatchRunnable kind 12). */
interface SheetHost {
    val behavior: SheetBehavior
    fun shouldShow(): Boolean
}
