/*
 * Each reply string fills one simple_list_item_1 row, in the array's order, and the sheet
 * reference is kept alongside.
 */
package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;

/** The quick replies as one line each in the quick-reply sheet's list. */
public final class QuickResponseAdapter extends ArrayAdapter<String> {
    public final QuickResponseSheet sheet;

    public QuickResponseAdapter(QuickResponseSheet sheet, Activity activity, String[] replies) {
        super(activity, android.R.layout.simple_list_item_1, replies);
        this.sheet = sheet;
    }
}
