/*
 * Sets up a bottom-sheet dialog at the moment it is shown, with n choosing which fragment type the
 * owner is cast to. Each branch first stores the shown dialog so later code can reach it: on the
 * owner instance, or for modes 1 and 2 in a static field of the fragment class. Modes 1 to 4 and
 * the default also make the status bar translucent and, under a dark theme, recolor the navigation
 * bar. Every branch then expands the sheet. Mode 3 additionally stretches the sheet to the full
 * display height first.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.R;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow; the owner must be the type that branch casts to, or the cast
     * throws a ClassCastException.
     */
    public final int n;
    public final BaseDialogFragment owner;

    public DialogShowListener(BaseDialogFragment baseDialogFragment, int i) {
        this.n = i;
        this.owner = baseDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.n) {
            case 0:
                OptionsDialogFragment optionsDialogFragment = (OptionsDialogFragment) this.owner;
                optionsDialogFragment.dialog = (AppDialog) dialogInterface;
                View sheetView = optionsDialogFragment.dialog.findViewById(R.id.design_bottom_sheet);
                // Here a missing sheet view throws at once, while the other branches skip the
                // sheet setup when the view is absent.
                Objects.requireNonNull(sheetView);
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead
                // of at its peek height.
                BottomSheetBehavior.from((FrameLayout) sheetView).setState(3);
                return;
            case 1:
                BaseGroupFragment baseGroupFragment = (BaseGroupFragment) this.owner;
                // The dialog goes into a static field, so code with no reference to this fragment
                // can reach it; each newly shown dialog replaces the one stored before.
                BaseGroupFragment.pendingListener = (AppDialog) dialogInterface;
                Window window = BaseGroupFragment.pendingListener.getWindow();
                // getWindow can return null for a dialog with no window; requireNonNull turns that
                // into an immediate NullPointerException instead of a failure later.
                Objects.requireNonNull(window);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (AGMG_MasterClass.isDarkTheme()) {
                    BaseGroupFragment.pendingListener.getWindow().setNavigationBarColor(ContextCompat.getColor(baseGroupFragment.requireContext(), com.lanmetor.messages.smstexting.R.color.new_dialog_back));
                }
                View groupSheetView = BaseGroupFragment.pendingListener.findViewById(R.id.design_bottom_sheet);
                if (groupSheetView != null) {
                    BottomSheetBehavior groupBehavior = BottomSheetBehavior.from((FrameLayout) groupSheetView);
                    groupBehavior.setState(3);
                    // With collapsed skipped, the sheet does not settle at its collapsed peek
                    // height when dragged down from expanded.
                    groupBehavior.setSkipCollapsed(true);
                    return;
                }
                return;
            case 2:
                BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this.owner;
                // Same static storage as mode 1, but on BaseBottomSheetFragment, so the last shown
                // dialog of that class is the one kept.
                BaseBottomSheetFragment.dialogListener = (AppDialog) dialogInterface;
                Window sheetWindow = BaseBottomSheetFragment.dialogListener.getWindow();
                Objects.requireNonNull(sheetWindow);
                sheetWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (AGMG_MasterClass.isDarkTheme()) {
                    BaseBottomSheetFragment.dialogListener.getWindow().setNavigationBarColor(ContextCompat.getColor(baseBottomSheetFragment.requireContext(), com.lanmetor.messages.smstexting.R.color.new_dialog_back));
                }
                View bottomSheetView = BaseBottomSheetFragment.dialogListener.findViewById(R.id.design_bottom_sheet);
                if (bottomSheetView != null) {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetView);
                    bottomSheetBehavior.setState(3);
                    bottomSheetBehavior.setSkipCollapsed(true);
                    return;
                }
                return;
            case 3:
                DisplayHost displayHost = (DisplayHost) this.owner;
                displayHost.dialog = (AppDialog) dialogInterface;
                Window displayWindow = displayHost.dialog.getWindow();
                Objects.requireNonNull(displayWindow);
                displayWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (AGMG_MasterClass.isDarkTheme()) {
                    displayHost.dialog.getWindow().setNavigationBarColor(ContextCompat.getColor(displayHost.requireContext(), com.lanmetor.messages.smstexting.R.color.new_dialog_back));
                }
                FrameLayout displaySheet = (FrameLayout) displayHost.dialog.findViewById(R.id.design_bottom_sheet);
                // When the sheet view is missing, both the behavior and the layout params stay
                // null, and each later use checks for that.
                BottomSheetBehavior displayBehavior = displaySheet != null ? BottomSheetBehavior.from(displaySheet) : null;
                ViewGroup.LayoutParams layoutParams = displaySheet != null ? displaySheet.getLayoutParams() : null;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) displayHost.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                if (layoutParams != null) {
                    // The sheet height becomes the display height, e.g. 2400 on a 1080x2400
                    // screen, so the expanded sheet fills the screen.
                    layoutParams.height = heightPixels;
                }
                if (displaySheet != null) {
                    // The changed params are set back on the view so it is laid out again with the
                    // new height before it is expanded.
                    displaySheet.setLayoutParams(layoutParams);
                }
                if (displayBehavior != null) {
                    displayBehavior.setState(3);
                }
                if (displayBehavior != null) {
                    displayBehavior.setSkipCollapsed(true);
                    return;
                }
                return;
            case 4:
                MessageComposeFragment messageComposeFragment = (MessageComposeFragment) this.owner;
                messageComposeFragment.dialog = (AppDialog) dialogInterface;
                Window composeWindow = messageComposeFragment.dialog.getWindow();
                Objects.requireNonNull(composeWindow);
                composeWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (AGMG_MasterClass.isDarkTheme()) {
                    // Only this branch guards the color change and uses app_bg; any exception is
                    // logged under "Demo_FragmentMessages" instead of leaving onShow.
                    try {
                        messageComposeFragment.dialog.getWindow().setNavigationBarColor(ContextCompat.getColor(messageComposeFragment.requireActivity(), com.lanmetor.messages.smstexting.R.color.app_bg));
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("onCreateDialog: "), "Demo_FragmentMessages");
                    }
                }
                View composeSheetView = messageComposeFragment.dialog.findViewById(R.id.design_bottom_sheet);
                if (composeSheetView != null) {
                    BottomSheetBehavior composeBehavior = BottomSheetBehavior.from((FrameLayout) composeSheetView);
                    composeBehavior.setState(3);
                    composeBehavior.setSkipCollapsed(true);
                    return;
                }
                return;
            // Any n outside 0 to 4 lands here, so the owner must be a QuickResponseSheet.
            default:
                QuickResponseSheet quickResponseSheet = (QuickResponseSheet) this.owner;
                quickResponseSheet.responseAdapter = (AppDialog) dialogInterface;
                Window responseWindow = quickResponseSheet.responseAdapter.getWindow();
                Objects.requireNonNull(responseWindow);
                responseWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (AGMG_MasterClass.isDarkTheme()) {
                    quickResponseSheet.responseAdapter.getWindow().setNavigationBarColor(ContextCompat.getColor(quickResponseSheet.requireActivity(), com.lanmetor.messages.smstexting.R.color.new_dialog_back));
                }
                FrameLayout responseSheet = (FrameLayout) quickResponseSheet.responseAdapter.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior responseBehavior = responseSheet != null ? BottomSheetBehavior.from(responseSheet) : null;
                if (responseBehavior != null) {
                    responseBehavior.setState(3);
                }
                if (responseBehavior != null) {
                    responseBehavior.setSkipCollapsed(true);
                    return;
                }
                return;
        }
    }
}
