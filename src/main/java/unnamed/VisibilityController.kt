/*
 * As a Kotlin fun interface, a lambda taking the visible flag can implement it.
 */
package unnamed

/** Updates a view's visibility; DispatchRunnable kind 18 calls it with true. */
fun interface VisibilityController {
    fun update(visible: Boolean)
}
