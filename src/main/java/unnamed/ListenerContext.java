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

    public ListenerContext(ViewGroup viewGroup, View view, ViewGroup container, int i) {
        this.type = i;
        this.primary = view;
        this.secondary = container;
    }
}
