/*
 * A BottomSheetDialog that records its cancel settings in public fields after passing them to the
 * superclass.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom-sheet dialog. The public flags mirror what the dialog was told, so code that
 * handles a touch outside the sheet can read them.
 */
public class AppDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    public boolean closeOnTouchOutsideResolved;
    public boolean edgeToEdgeEnabled;

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // This mirrors the platform Dialog, which also turns cancelable on when touch-outside
        // cancelling is enabled, so the flags stay in step.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        // Set on any touch-outside call and never reset, this tells readers that
        // closeOnTouchOutside was set explicitly rather than left at its default.
        closeOnTouchOutsideResolved = true;
    }
}
