/*
 * Drives popup forwarding for one of two menu views: an action menu item view (kind 0) or an
 * overflow button (kind 1). getPopup finds the popup through the view's presenter,
 * performItemAction starts the item's action, and stopForwarding decides whether forwarding may
 * end. For kind 1, the base class receives anchor while the presenter is always read from button.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionItemViewHolder extends PopupForwardingListener {
   public final int kind;
   public final View view;

   public ActionItemViewHolder(ActionMenuItemView view) {
      super(view);
      this.kind = 0;
      this.view = view;
   }

   public ActionItemViewHolder(OverflowButton button, OverflowButton anchor) {
      super(anchor);
      this.kind = 1;
      this.view = button;
   }

   @Override
   public final ShowablePopup getPopup() {
      switch (this.kind) {
      case 0: {
         // Any missing link among m, the presenter's actionButtonPopup and its popup makes the
         // method return null.
         ItemPopupCallback callback = ((ActionMenuItemView) this.view).m;
         MenuPopupBase popup = null;
         if (callback != null) {
            PopupHelper helper = ((ActionItemPopupCallback) callback).presenter.actionButtonPopup;
            if (helper != null) {
               popup = helper.getPopup();
            }
         }

         return popup;
      }
      default: {
         PopupHelper helper = ((OverflowButton) this.view).presenter.overflowPopup;
         return helper == null ? null : helper.getPopup();
      }
      }
   }

   @Override
   public final boolean performItemAction() {
      switch (this.kind) {
      case 0: {
         ActionMenuItemView itemView = (ActionMenuItemView) this.view;
         MenuItemInvoker invoker = itemView.k;
         boolean started = false;
         // The result is true only when invoking h succeeded and a popup is now showing; a
         // successful invocation with no popup shown still returns false.
         if (invoker != null && invoker.invokeItem(itemView.h)) {
            ShowablePopup popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
               started = true;
            }
         }

         return started;
      }
      default:
         ((OverflowButton) this.view).presenter.showOverflowMenu();
         return true;
      }
   }

   @Override
   public boolean stopForwarding() {
      switch (this.kind) {
      case 1: {
         MenuActionPresenter presenter = ((OverflowButton) this.view).presenter;
         boolean stopped;
         // While an open runnable is still posted, the menu is left alone and false is returned;
         // otherwise the overflow is hidden and true is returned.
         if (presenter.postedOpenRunnable != null) {
            stopped = false;
         } else {
            presenter.hideOverflowMenu();
            stopped = true;
         }

         return stopped;
      }
      default:
         return super.stopForwarding();
      }
   }
}
