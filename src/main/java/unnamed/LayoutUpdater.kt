/*
 * A single-method interface, so a Kotlin or Java lambda can implement update.
 */
package unnamed

/** Something that re-lays itself out when posted (DispatchRunnable kind 13). */
fun interface LayoutUpdater {
    fun update()
}
