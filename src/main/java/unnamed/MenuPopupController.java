/*
 * Wraps appcompat's MenuPopupHelper so callers set gravity, a presenter callback and the anchor as
 * plain fields, then apply them all in one show call. The menu and first anchor come from the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

/** The popup window of a menu: appcompat's MenuPopupHelper with the fields its callers set before show. */
public class MenuPopupController extends MenuPopupHelper {
    public final PopupMenuModel menu;
    public int dropDownGravity;
    public Object presenterCallback;
    public View anchorView;

    public MenuPopupController(int popupStyleAttr, PopupMenuModel menu, Context context, View anchor, boolean overflowOnly) {
        super(context, menu, anchor, overflowOnly, popupStyleAttr);
        this.menu = menu;
        this.anchorView = anchor;
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // A callback is applied only if it has the expected appcompat type; anything else, null
        // included, is skipped and the earlier callback stays.
        if (menu.callback instanceof MenuBuilder.Callback) menu.setCallback((MenuBuilder.Callback) menu.callback);
        if (presenterCallback instanceof MenuPresenter.Callback) setPresenterCallback((MenuPresenter.Callback) presenterCallback);
        setAnchorView(anchorView);
        setGravity(dropDownGravity);
        // show(x, y) places the popup at those offsets from the anchor; show() uses the default
        // position and ignores x and y.
        if (useOffsets) show(x, y); else show();
    }
}
