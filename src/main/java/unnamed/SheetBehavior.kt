/*
 * Exposes only state and show or hide; animate chooses whether the change is animated.
 */
package unnamed

/** A sheet's behavior as DispatchRunnable kinds 12 and 15 use it: its state, and show/hide. */
interface SheetBehavior {
    val state: Int
    fun show(animate: Boolean)
    fun hide(animate: Boolean)
}
