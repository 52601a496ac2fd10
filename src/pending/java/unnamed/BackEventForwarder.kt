/*
 * Forwards a back event to a BackDispatcher's callbacks. Variant 0 finds the last enabled entry,
 * stores it as currentCallback and calls handleOnBackStarted on it. Any other variant searches the
 * same way but only calls handleOnBackProgressed, without storing the result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BackEventForwarder(
    private val manager: BackDispatcher,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<BackEventInfo, Unit> {
    override fun invoke(backEvent: BackEventInfo) {
        when (variant) {
            0 -> {
                val callbacks = manager.callbacks
                // The last enabled callback becomes the current one
                manager.currentCallback = callbacks.listIterator(callbacks.size).let { iterator ->
                    var callback: BackCallback? = null
                    // The scan runs backward from the end, so the last enabled entry wins; if none
                    // is enabled, the result is null and no handler runs.
                    while (iterator.hasPrevious()) {
                        val previous = iterator.previous()
                        if (previous.isEnabled) {
                            callback = previous
                            break
                        }
                    }
                    callback
                }
                manager.currentCallback?.handleOnBackStarted(backEvent)
            }

            else -> {
                // Progress events search again instead of reading currentCallback, so a change in
                // which callbacks are enabled after the start changes where progress goes.
                val callbacks = manager.callbacks
                callbacks.listIterator(callbacks.size).let { iterator ->
                    var callback: BackCallback? = null
                    while (iterator.hasPrevious()) {
                        val previous = iterator.previous()
                        if (previous.isEnabled) {
                            callback = previous
                            break
                        }
                    }
                    callback
                }?.handleOnBackProgressed(backEvent)
            }
        }
    }
}
