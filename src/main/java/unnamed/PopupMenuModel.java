/*
 * Adds one untyped field to MenuBuilder. Callers cast callback themselves, and it is null until
 * assigned.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The popup's menu: appcompat's MenuBuilder; callback is its MenuBuilder.Callback once shown. */
public class PopupMenuModel extends MenuBuilder {
    public Object callback;

    public PopupMenuModel(Context context) {
        super(context);
    }
}
