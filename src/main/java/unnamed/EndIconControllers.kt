/*
 * Declares four small interfaces as contracts for end-icon behaviour. ToggleController and
 * PasswordToggleController have identical members but stay separate types, so an object counts as
 * both only if it implements both.
 */
package unnamed

import android.widget.EditText

// The text-field end-icon actions ViewClickListener.kt kinds 15, 16 and 18 call (the Material
// text-field end-icon delegates, which the served library keeps package-private) and the pending
// click of kind 17. Nothing in the tree implements them yet.

interface ToggleController {
    /**
     * editText is nullable in both toggle interfaces, so callers must handle a missing field;
     * autoCompleteView in DropdownController is never null.
     */
    val editText: EditText?
    fun refreshIconState()
}

interface DropdownController {
    fun toggleDropdown()

    // DispatchRunnable kind 25: the end icon turned to match whether the popup shows.
    val autoCompleteView: android.widget.AutoCompleteTextView
    var popupShowing: Boolean
    fun updateIcon(popupShowing: Boolean)
}

interface PasswordToggleController {
    val editText: EditText?
    fun refreshIconState()
}

interface PendingClickHandler {
    fun handleClick()
}
