/*
 * Has a single method, so a Kotlin lambda can implement it.
 */
package unnamed

/** A subscriber told of a change with itself as the source (DispatchRunnable kind 16). */
fun interface Subscriber {
    fun notifyChanged(source: Subscriber)
}
