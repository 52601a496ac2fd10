/*
 * Holds the settings used to build an alert dialog: message, custom view, list adapter, icon,
 * positive-button listener, cancel flag and checked item. It also keeps the themed context and a
 * layout inflater taken from that context.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

public final class AlertDialogParams {
    public CharSequence message;
    public View customView;
    public boolean cancelable;
    public Object selectedItem;
    public android.widget.ListAdapter listAdapter;
    public DialogInterface.OnClickListener positiveListener;
    public Drawable icon;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    /**
     * Starts at -1, below every valid list index, until a caller sets a checked position.
     */
    public int checkedItem = -1;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
