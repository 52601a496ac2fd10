/*
 * One helper that turns an int flag into setNestedScrollingEnabled. Any nonzero value enables it,
 * so 2 acts as 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Set-up shared by the inbox's nested lists (the pinned strip, the long-press preview). */
public final class RecyclerViewUtils {
    /** A list inside another scrolling view: nested scrolling on (1) or off (0). */
    public static void configure(RecyclerView recyclerView, int nestedScrolling) {
        recyclerView.setNestedScrollingEnabled(nestedScrolling != 0);
    }
}
