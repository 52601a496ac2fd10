/*
 * Base unchecked exception that carries the fragment it concerns beside its message.
 */
package unnamed

abstract class FragmentHolderException(val fragment: androidx.fragment.app.Fragment, message: String?) :
    RuntimeException(message)
