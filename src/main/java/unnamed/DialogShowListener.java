package unnamed;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.Objects;

/**
 * Placeholder for the pending DialogShowListener (it also serves other areas' sheets, kinds 0-3):
 * kinds 1-2, the info sheets, 3, the image viewer's list, 4, the compose sheet, and the default,
 * the quick-reply sheet. The sheet keeps the dialog, draws behind the status bar and opens fully
 * expanded.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int n;
    public final BaseDialogFragment owner;

    public DialogShowListener(BaseDialogFragment baseDialogFragment, int i) {
        this.n = i;
        this.owner = baseDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppDialog dialog = (AppDialog) dialogInterface;
        // --- w5 info sheet: kind 2 keeps the dialog in BaseBottomSheetFragment's static field ---
        if (this.n == 2) {
            BaseBottomSheetFragment.dialogListener = dialog;
        } else if (this.n == 1) {
            BaseGroupFragment.pendingListener = dialog;
        } else if (this.n == 3) {
            // --- image viewer's list (first-commit kind 3): DisplayHost keeps its dialog ---
            ((DisplayHost) this.owner).dialog = dialog;
        } else if (this.n == 4) {
            ((MessageComposeFragment) this.owner).dialog = dialog;
        } else {
            ((QuickResponseSheet) this.owner).responseAdapter = dialog;
        }
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.addFlags(67108864);
        if (AGMG_MasterClass.isDarkTheme()) {
            window.setNavigationBarColor(ContextCompat.getColor(this.owner.requireActivity(), this.n == 4 ? com.lanmetor.messages.smstexting.R.color.app_bg : this.n <= 3 ? com.lanmetor.messages.smstexting.R.color.new_dialog_back : com.lanmetor.messages.smstexting.R.color.secondary_text_color));
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null && this.n == 3) {
            // --- first-commit kind 3: the list sheet takes the display's full height ---
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.owner.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = displayMetrics.heightPixels;
            sheet.setLayoutParams(layoutParams);
        }
        if (sheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
}
