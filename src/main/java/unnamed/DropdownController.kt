package unnamed

import android.widget.AutoCompleteTextView

/** The end icon of a dropdown field, turned to match whether its popup shows (DispatchRunnable kind 25). */
abstract class DropdownController(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField
    var popupShowing = false

    abstract fun updateIcon(popupShowing: Boolean)
}
