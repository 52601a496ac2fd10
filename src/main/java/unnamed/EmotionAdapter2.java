/*
 * Passes a fresh empty list and mode 3 to PermissionHost, then points items at the inherited list
 * field, so both names share one list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** The font tool's list: one row per style showing the typed text in it, with copy and share. */
public final class EmotionAdapter2 extends PermissionHost {
    public final ArrayList<String> items;

    public EmotionAdapter2(Activity activity, ActionHandler actionHandler) {
        super(new ArrayList<String>(), activity, actionHandler, 3);
        items = list;
    }
}
