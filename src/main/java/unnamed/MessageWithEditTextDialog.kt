/*
 * A single-method Kotlin fun interface, so a lambda can stand in for it.
 */
package unnamed

/** A dialog with a text field that finishes a pending step once posted (DispatchRunnable kind 23). */
fun interface MessageWithEditTextDialog {
    fun handlePending()
}
