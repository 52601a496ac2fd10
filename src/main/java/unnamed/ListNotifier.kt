/*
 * Delivers one event code to each listener, in list order.
 */
package unnamed

/** Tells every listener of a list an event code (DispatchRunnable kind 22 sends 4). */
object ListNotifier {
    fun interface Listener {
        fun onEvent(code: Int)
    }

    @JvmStatic
    fun dispatch(listeners: ArrayList<*>, code: Int) {
        // Iterates a copy, so listeners may remove themselves mid-dispatch; a non-Listener element
        // throws ClassCastException.
        for (listener in ArrayList(listeners)) {
            (listener as Listener).onEvent(code)
        }
    }
}
