package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmetor.messages.smstexting.R

/**
 * Placeholder for the first-commit MultiCallbackHandler.kt switchboard (pending; S9 brings it in):
 * only its companion's symbol sheet (w11) and symbol splitter (w2).
 */
class MultiCallbackHandler {
    companion object {
        // --- w11 (fun tools): the symbol sheet, copied from the first-commit companion ---
        @JvmStatic
        fun showSymbolSheet(context: Context, text: EditText) {
            val view = LayoutInflater.from(context).inflate(R.layout.chat_symbol, null)
            val sheet = AppDialog(context, R.style.BottomSheetDialog)
            sheet.setContentView(view)
            view.findViewById<View>(R.id.back_delete)!!
                .setOnClickListener(SymbolDeleteListener(text, 0))
            view.findViewById<View>(R.id.delete)!!.setOnClickListener(SymbolDeleteListener(text, 1))
            val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group_sym)!!
            radioGroup.check(R.id.rd1)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewSheet)!!
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            radioGroup.setOnCheckedChangeListener(SymbolTabListener(context, recyclerView, text))
            val symbol = context.getString(R.string.SYM1)
            recyclerView.adapter =
                MediaListAdapter(splitWords(symbol), TextAppender2(text, 10), 1)
            val window = sheet.window
            window!!.setDimAmount(0.0f)
            sheet.show()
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
