/*
 * Click handler that closes an AppDialog. The kind chosen at construction picks the branch: 0
 * reads the home activity's static field, 1 reads the main activity's list, and any other value
 * reads the settings value. Every branch then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AppDialog dialog;

    /**
     * Both fields are final, so one listener instance always takes the same branch on every click.
     */
    public ActionClickListener2(AppDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            default:
                {
                    int value = AGMG_SettingsActivity.settingValue;
                    dialog.dismiss();
                    break;
                }
            case 1:
                {
                    ArrayList list = AGMG_MainActivity.itemList;
                    dialog.dismiss();
                    break;
                }
            case 0:
                {
                    AGMG_HomeActivity home = AGMG_HomeActivity.globalActivity;
                    dialog.dismiss();
                    break;
                }
        }
    }
}
