package unnamed

import android.content.Context
import android.widget.EditText

/**
 * Placeholder for the first-commit MultiCallbackHandler.kt switchboard (pending; S9 brings it in):
 * only its companion's symbol sheet, which needs that class's symbol adapters, so nothing is shown.
 */
class MultiCallbackHandler {
    companion object {
        @JvmStatic
        fun showSymbolSheet(context: Context, text: EditText) {
        }
    }
}
