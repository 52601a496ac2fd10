/*
 * Dialog click listener that dismisses the dialog in every mode. Each mode first reads a static
 * field of one of the backup or share activities into a local. The clicked button index is not
 * consulted, so every button of the dialog behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    /**
     * Picks the case in onClick: 0 is contacts backup, 1 is messages backup, 2 and 3 are share
     * contacts, and 4 or any other value is share messages.
     */
    public final int mode;

    public DialogDismissListener2(int i) {
        mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                int flag = AGMG_ContactsBackupActivity.stateFlag;
                dialogInterface.dismiss();
                return ;
            }
            case 1: {
                int flag = AGMG_MessagesBackupActivity.stateFlag;
                dialogInterface.dismiss();
                return ;
            }
            case 2: {
                int flag = AGMG_ShareContactsActivity.FLAG_NONE;
                dialogInterface.dismiss();
                return ;
            }
            case 3: {
                int flag = AGMG_ShareContactsActivity.FLAG_NONE;
                dialogInterface.dismiss();
                return ;
            }
            case 4: {
                String packageName = AGMG_ShareMessagesActivity.defaultSmsPackage;
                dialogInterface.dismiss();
                return ;
            }
            default: {
                String packageName = AGMG_ShareMessagesActivity.defaultSmsPackage;
                dialogInterface.dismiss();
            }
        }
    }
}
