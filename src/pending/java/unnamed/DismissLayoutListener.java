/*
 * Removes a global-layout watcher from the dropdown's anchor view tree when the popup is
 * dismissed, so the watcher stops receiving layout passes after the popup closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissLayoutListener implements PopupWindow.OnDismissListener {
    /**
     * Supplies the anchor view whose tree observer holds the watcher.
     */
    public final DropdownPopupWindow host;

    /**
     * Must be the same watcher object that was added to the observer, or the removal finds nothing
     * to remove.
     */
    public final GlobalLayoutWatcher listener;

    public DismissLayoutListener(DropdownPopupWindow popupActivity, GlobalLayoutWatcher scrollLockListener) {
        this.host = popupActivity;
        this.listener = scrollLockListener;
    }

    // removes the global layout listener from the anchor view's tree observer
    @Override
    public final void onDismiss() {
        DropdownPopupWindow host = this.host;
        ViewTreeObserver observer = host.anchorView.getViewTreeObserver();
        // Removal is skipped when the anchor view returns no observer.
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
