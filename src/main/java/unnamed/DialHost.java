/*
 * A plain Dialog on the given context, with no content or behaviour added.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** Placeholder: the dial dialog ClickHandler2 kind 10 closes before dialling. */
public class DialHost extends Dialog {
    public DialHost(Context context) {
        super(context);
    }
}
