/*
 * A plain mutable holder; menu, popupHelper and callback are untyped, so readers must cast them.
 */
package unnamed;

import android.view.View;

/** Placeholder: a popup menu's parts as ClickHandler2 kind 20 puts them together (AdCallbackWrapper.kt kind 27 reads callback). */
public class MenuHolder {
    public View anchor;
    public Object menu;
    public Object popupHelper;
    public Object callback;
}
