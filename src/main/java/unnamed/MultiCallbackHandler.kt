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
        // --- w2 (fun tools): the symbol table's splitter, copied from the first-commit companion ---
        @JvmStatic
        fun splitWords(s: String): ArrayList<String> {
            val list = ArrayList<String>()
            val split = s.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val array = split
            val len = array.size
            var i = 0
            while (i < len) {
                val item = array[i]
                if (item != null && item.trim { it <= ' ' } != "") {
                    list.add(item)
                }
                i++
            }
            return list
        }
    }
}
