/*
 * Dispatches a dialog button click by type: 0 and 1 start the contacts or messages backup flow,
 * and any other type calls zzv.zzq() and then passes a fixed help page URI to zzs.zzU.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Must be the activity that matches the type, because cases 0 and 1 cast it and throw
     * ClassCastException otherwise.
     */
    public final Context context;
    public final int type;

    public DialogClickHandler(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // Here the dialog is dismissed before the presenter is posted, while case 1 starts
                // its task first and dismisses afterwards.
                dialogInterface.dismiss();
                ((AGMG_ContactsBackupActivity) this.context).runOnUiThread(new BackupPresenter(this, dialogInterface, 1, false));
                return;
            case 1:
                new MessagesBackupTask(this, (AGMG_MessagesBackupActivity) this.context).execute(new Void[0]);
                dialogInterface.dismiss();
                return;
            default:
                zzv.zzq();
                zzs.zzU(this.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
