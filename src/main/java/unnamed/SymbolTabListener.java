/*
 * Swaps the grid's adapter when the tab changes; taps in the new grid still append to the same
 * text field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

/** The symbol sheet's tabs: the checked tab puts its symbol table (SYM1..SYM3) in the grid. */
public final class SymbolTabListener implements RadioGroup.OnCheckedChangeListener {
    public final Context context;
    public final RecyclerView recyclerView;
    public final EditText text;

    public SymbolTabListener(Context context, RecyclerView recyclerView, EditText text) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rd2 or rd3 falls back to SYM1, the first tab included.
        int table = checkedId == R.id.rd2 ? R.string.SYM2 : checkedId == R.id.rd3 ? R.string.SYM3 : R.string.SYM1;
        // A new adapter is built each time, from the table split into words, with a kind-10
        // TextAppender2 aimed at the text field.
        recyclerView.setAdapter(new MediaListAdapter(MultiCallbackHandler.splitWords(context.getString(table)), new TextAppender2(text, 10), 1));
    }
}
