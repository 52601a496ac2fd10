/*
 * Unregisters one back-press callback. It removes the callback from the dispatcher, cancels it if
 * a back gesture is in progress, detaches this handle, then fires and clears the callback's
 * enabled-change listener.
 */
package unnamed

class OnBackPressedCancellable(
    val dispatcher: BackPressedDispatcher,
    val callback: BackPressedCallback
) : Cancellable {
    override fun cancel() {
        dispatcher.callbacks.remove(callback)
        // handleOnBackCancelled runs before the in-progress slot is cleared, so a callback removed
        // in the middle of a gesture is told that the gesture ended.
        if (dispatcher.inProgressCallback == callback) {
            callback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        callback.removeCancellable(this)
        val enabledListener = callback.enabledChangedCallback
        if (enabledListener != null) {
            enabledListener.invoke()
        }
        callback.enabledChangedCallback = null
    }
}
