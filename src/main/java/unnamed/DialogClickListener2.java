/*
 * Applies one settings choice and commits it through the shared preferences editor in
 * AGMG_MasterClass, then rebuilds the affected screens. Codes up to 2 take the theme path and
 * return early; larger codes take the font-size path. On both paths the commit comes before any
 * recreate, so rebuilt screens read the new value. The static screen instances are recreated only
 * when they are non-null, that is, when they exist.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

/**
 * Choices of the settings dialogs. Codes 0-2 (dialog_select_darkmode): follow the system, light,
 * dark. Codes 3-8 (dialog_selecvt_font_size, icon then row): Small, Normal, Large.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final AGMG_SettingsActivity activity;
    public final Dialog dialog;
    public final int code;

    public DialogClickListener2(AGMG_SettingsActivity activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code <= 2) {
            // The system flag is true only for code 0. Codes 1 and 2 also store the explicit dark
            // flag, while code 0 leaves the last stored dark flag as it was.
            AGMG_MasterClass.prefsEditor.putBoolean("system", code == 0);
            AGMG_MasterClass.prefsEditor.commit();
            if (code != 0) {
                AGMG_MasterClass.setDarkTheme(code == 2);
            }
            // -1 follows the system, 1 is light, 2 is dark.
            ThemeManager.setNightMode(code == 0 ? -1 : code);
            dialog.dismiss();
            activity.refreshTheme();
            if (code == 2) {
                activity.applyDarkColors();
            } else {
                activity.applyLightColors();
            }
            if (AGMG_MainActivity.instance != null) {
                AGMG_MainActivity.instance.recreate();
            }
            return;
        }
        String[] sizes = {"Small", "Normal", "Large"};
        // (code - 3) % 3 folds the icon and row triples onto one index: code 4 gives 1 (Normal),
        // and code 7 gives 4 % 3 = 1 (Normal too).
        AGMG_MasterClass.prefsEditor.putString("fontSize", sizes[(code - 3) % 3]);
        AGMG_MasterClass.prefsEditor.commit();
        dialog.dismiss();
        // The text widgets read the size when they are inflated: settings, the open inbox and the
        // home hub beneath settings are made again.
        activity.recreate();
        if (AGMG_MainActivity.instance != null) {
            AGMG_MainActivity.instance.recreate();
        }
        if (AGMG_HomeActivity.instance != null) {
            AGMG_HomeActivity.instance.recreate();
        }
    }
}
