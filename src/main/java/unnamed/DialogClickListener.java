/*
 * Serves two dialog roles, chosen by constructor. The three-argument form handles a
 * DialogInterface button: it dismisses the dialog first, then either starts SmsRestoreTask with
 * the path and default SMS package, or deletes the file and reloads the backup listing. The
 * two-argument form keeps only a Dialog and closes it on a View click; its activity and path are
 * null, so it suits only the View path.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;

import java.io.File;

/** Confirm button of the share-messages dialogs: mode 0 restores the backup file, any other mode deletes it. */
public final class DialogClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final AGMG_ShareMessagesActivity activity;
    public final String path;
    public final int mode;

    public DialogClickListener(AGMG_ShareMessagesActivity activity, String path, int mode) {
        this.activity = activity;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (mode == 0) {
            new SmsRestoreTask(activity).execute(path, AGMG_ShareMessagesActivity.defaultSmsPackage);
        } else {
            // The listing is reloaded only when deleteFile reports success, so after a failed
            // delete the list stays as it was.
            if (new SettingsProvider(activity, 5).deleteFile(new File(path))) {
                activity.loadFiles(activity.backupFolder);
            }
            Toast.makeText(activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    // --- inbox rows: the long-press dialog's backdrop (kind 3) closes the dialog ---
    public Dialog dialog;

    public DialogClickListener(Dialog dialog, int mode) {
        this(null, null, mode);
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
