/*
 * Serves several unrelated callback roles in one class. The constructor sets kind, target and
 * busy, and each method casts target to the type its role needs. The meaning of busy depends on
 * the role. It guards against re-entry in onCloseMenu and recycle, and means nothing has been
 * appended yet in onIndex. It gives the fallback direction in isRtl, acts as a skip flag in
 * logEvent and onRows, and marks completion after onChanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedList;

public final class MultiCallback implements RowCallback, ListenerBridge, MenuStateCallback, MenuPresenterCallback {
   public int kind;
   public Object target;
   public boolean busy;

   public MultiCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      ((ToolbarMenuCallbacks) this.target).windowCallback.onMenuOpened(108, menu);
      return true;
   }

   @Override
   public void onIndex(IntSource source, int index) {
      // The StringBuilder constructor starts busy as true, so the first index gets no separator;
      // indexes 3 then 5 yield "3, 5".
      boolean first = this.busy;
      StringBuilder builder = (StringBuilder) this.target;
      if (first) {
         this.busy = false;
      } else {
         builder.append(", ");
      }
      builder.append(index);
   }

   public boolean isDefaultRtl() {
      return this.busy;
   }

   // Decides direction from the first strong directional character
   public boolean isRtl(CharSequence sequence, int count) {
      boolean rtl = true;
      // count must lie within 0 to sequence.length(), otherwise IllegalArgumentException is
      // thrown; a null target skips the scan and returns the default.
      if (sequence == null || count < 0 || sequence.length() - count < 0) {
         throw new IllegalArgumentException();
      }
      if ((DirectionAlgorithm) this.target == null) {
         return isDefaultRtl();
      }
      int state = 2;
      // State 2 means undecided, and the loop stops at the first character that sets 0 or 1. Codes
      // 0, 14 and 15 set 1, giving false. Codes 1, 2, 16 and 17 set 0, giving true. All other
      // codes keep scanning.
      for (int i = 0; i < count && state == 2; i++) {
         byte directionality = Character.getDirectionality(sequence.charAt(i));
         MultiCallback heuristic = TextDirections.defaultHeuristic;
         if (directionality != 0) {
            if (directionality == 1 || directionality == 2) {
               state = 0;
               continue;
            }
            switch (directionality) {
               case 14:
               case 15:
                  break;
               case 16:
               case 17:
                  state = 0;
                  continue;
               default:
                  state = 2;
                  continue;
            }
         }
         state = 1;
      }
      // If no character within count decides, the default flag from the constructor is returned; a
      // count of 0 always ends up here.
      return state != 0 ? state != 1 ? isDefaultRtl() : false : rtl;
   }

   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      // busy stays set for the whole close, so a nested call made while popups are being dismissed
      // returns at once.
      if (this.busy) {
         return;
      }
      this.busy = true;
      ToolbarMenuCallbacks callbacks = (ToolbarMenuCallbacks) this.target;
      ActionMenuView menuView = callbacks.toolbarWrapper.toolbar.menuView;
      if (menuView != null) {
         MenuActionPresenter presenter = menuView.t;
         if (presenter != null) {
            presenter.hideOverflowMenu();
            PopupHelper popupHelper = presenter.actionButtonPopup;
            if (popupHelper != null && popupHelper.isShowing()) {
               popupHelper.popup.dismiss();
            }
         }
      }
      callbacks.windowCallback.onPanelClosed(108, menu);
      this.busy = false;
   }

   public synchronized void recycle(DecodedResource resource, boolean forceNextFrame) {
      // The resource is recycled inline only when no recycle is already running and forceNextFrame
      // is false. Otherwise it is sent as message 1 to the Handler target, so a recycle started
      // from inside resource.recycle() is deferred instead of nesting.
      if (!this.busy && !forceNextFrame) {
         this.busy = true;
         resource.recycle();
         this.busy = false;
      } else {
         ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
      }
   }

   public void logEvent(zzhe event) {
      // Here busy stands for failed initialization, and no event is scheduled; any throwable from
      // scheduling is logged and swallowed.
      if (this.busy) {
         zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
         return;
      }
      try {
         ((TaggedHolder) this.target).schedule(new TransportEvent(event, TransportPriority.DEFAULT, null), new SimpleCallback(26));
         return;
      } catch (Throwable e) {
         zzb.zzk("BillingLogger", "logging failed.");
         return;
      }
   }

   @Override
   public void onRows(RowBatch batch, LinkedList list) {
      // A busy callback passes only forced batches on to the wrapped RowCallback.
      if (this.busy && !batch.forced) {
         return;
      }
      ((RowCallback) this.target).onRows(batch, list);
   }

   @Override
   public void onChanged(Object t) {
      ActivityHolder holder = (ActivityHolder) this.target;
      SignInHubActivity activity = (SignInHubActivity) holder.activity;
      // The activity's d and e go to setResult before it finishes, and busy then records that this
      // has happened.
      activity.setResult(activity.d, activity.e);
      activity.finish();
      this.busy = true;
   }

   @Override
   public String toString() {
      // Only kind 3 delegates to the held ActivityHolder.
      switch (this.kind) {
         case 3:
            return ((ActivityHolder) this.target).toString();
         default:
            return super.toString();
      }
   }

   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The target is a Handler on the main looper with ResourceRecyclerCallback(1), which recycle
    * sends messages to.
    */
   public MultiCallback() {
      this.kind = 5;
      this.target = new Handler(Looper.getMainLooper(), new ResourceRecyclerCallback(1));
   }

   public MultiCallback(LoggerHost host, LoggerSettings settings) {
      this.kind = 2;
      this.busy = false;
      this.target = new DefaultTransport(20);
   }

   /**
    * This constructor delegates with kind 7; busy then holds the default direction that
    * isDefaultRtl returns.
    */
   public MultiCallback(DirectionAlgorithm algorithm, boolean defaultIsRtl) {
      this(algorithm, 7);
      this.busy = defaultIsRtl;
   }

   public MultiCallback(String text, boolean busy) {
      this.kind = 6;
      this.busy = busy;
      this.target = text;
   }

   public MultiCallback(LoaderOwner owner, ActivityHolder holder) {
      this.kind = 3;
      this.busy = false;
      this.target = holder;
   }

   /**
    * busy starts true so that onIndex writes no separator before the first index.
    */
   public MultiCallback(StringBuilder builder) {
      this.kind = 4;
      this.target = builder;
      this.busy = true;
   }

   public MultiCallback(BottomSheetBehavior behavior, boolean busy) {
      this.kind = 1;
      this.target = behavior;
      this.busy = busy;
   }
}
