/*
 * Handles a button press in a dialog about one contact file in the share-contacts activity. The
 * mode chooses the action: 0 opens the file through a FileProvider URI with the vCard MIME type,
 * and any other value deletes the file and refreshes the activity's list. The file path, activity
 * and mode are fixed at construction, and both branches dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity;

import java.io.File;

public final class ContactFileClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final String filePath;
    public final AGMG_ShareContactsActivity shareActivity;

    public ContactFileClickListener(final AGMG_ShareContactsActivity shareActivity, final String filePath, final int mode) {
        this.mode = mode;
        this.shareActivity = shareActivity;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int mode = this.mode;
        final String filePath = this.filePath;
        final AGMG_ShareContactsActivity shareActivity = this.shareActivity;
        switch (mode) {
            case 0: {
                final File file = new File(filePath);
                final Intent intent = new Intent("android.intent.action.VIEW");
                // The authority is the package name plus ".provider", so it must match a provider
                // declared for this app, or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(shareActivity.getApplicationContext(), shareActivity.getPackageName() + ".provider", file), "text/x-vcard");
                intent.setFlags(1);
                shareActivity.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
            default: {
                final File file2 = new File(filePath);
                // The list is refilled from currentDir only when deleteFile reports success.
                if (new SettingsProvider(shareActivity, 5).deleteFile(file2)) {
                    shareActivity.fillList(shareActivity.currentDir);
                }
                dialogInterface.dismiss();
                Toast.makeText(shareActivity, R.string.file_deleted_successfully, 0).show();
                return;
            }
        }
    }
}
