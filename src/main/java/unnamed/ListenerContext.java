package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder (pending first-commit grab-bag): the info page's views; the location progress is revealLayout;
 * EventAdapter's date row (type 22: primary the date text, secondary the nested list).
 */
public class ListenerContext {
    public Object revealLayout;
    public int type;
    public Object primary;
    public Object secondary;

    public ListenerContext() {
    }

    // --- info sheet: page 0 of the contact info pager (fragment_info); ClickHandler2 kind 8 shows
    // its location progress (revealLayout) ---
    public ListenerContext(ViewGroup root, View blockSwitch, View cIcon, View cText, View call, View currentLoc, View done, View eIcon,
                           View eText, View hideAlert, View iIcon, View iText, View imageRecycler, View info, View locationProgress,
                           View mail, View name, View photoLay, View sendView, View userProfile) {
        this.primary = root;
        this.revealLayout = locationProgress;
    }

    public ListenerContext(ViewGroup viewGroup, View view, ViewGroup container, int i) {
        this.type = i;
        this.primary = view;
        this.secondary = container;
    }
}
