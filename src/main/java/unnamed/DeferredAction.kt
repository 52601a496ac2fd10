/*
 * Because it is a fun interface, a Kotlin lambda can implement it.
 */
package unnamed

/** An action posted for later (DispatchRunnable kind 10). */
fun interface DeferredAction {
    fun execute()
}
