/*
 * @JvmField exposes pending to Java as a plain field; null means nothing waits.
 */
package unnamed

/** Holds one runnable to run on the next post; DispatchRunnable kind 20 runs it and clears it. */
open class DeferredRunnableHolder {
    @JvmField
    var pending: Runnable? = null
}
