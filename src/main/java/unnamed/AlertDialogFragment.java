/*
 * A DialogFragment that returns a preset AlertDialog when one is assigned. Otherwise it builds an
 * empty AlertDialog from the host activity once and reuses it on later calls. Cancellation is
 * passed to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

/** @noinspection ALL*/
public class AlertDialogFragment extends DialogFragment {

    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialog builtDialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            return alertDialog;
        }

        // setShowsDialog(false) stops the fragment from showing the built dialog itself; the
        // preset alertDialog path returns before this call.
        setShowsDialog(false);

        if (this.builtDialog == null) {
            Activity activity = getActivity();
            // Throws if the fragment has no activity, so this path needs the fragment to be
            // attached.
            Preconditions.checkNotNull(activity);
            this.builtDialog = new AlertDialog.Builder(activity).create();
        }

        return this.builtDialog;
    }

    public AlertDialogFragment(int i) {
    }
}
