/*
 * Handles the buttons of the splash screen's dialog, chosen by mode. Mode 0 dismisses the dialog,
 * marks it dismissed, clears the isAppAds and isAppUpdate preferences and continues the launch.
 * Mode 1 opens Wi-Fi settings, and any other mode opens network operator settings.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

public final class SplashDialogClickListener implements View.OnClickListener {

    public final AGMG_SplashActivity activity;
    public final int mode;

    public SplashDialogClickListener(AGMG_SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AGMG_SplashActivity a = activity;
        switch (mode) {
            case 0: {
                a.dialog.dismiss();
                a.dialogDismissed = true;
                SharedPreferences.Editor editor =
                        ((SharedPreferences) AGMG_SplashActivity.prefsHelper.preferences).edit();
                editor.putBoolean("isAppAds", false);
                // Each key is written through its own editor, and apply writes asynchronously
                // without blocking the click.
                editor.apply();
                SharedPreferences.Editor editor1 =
                        ((SharedPreferences) AGMG_SplashActivity.prefsHelper.preferences).edit();
                editor1.putBoolean("isAppUpdate", false);
                editor1.apply();
                // The launch continues only after the flag and both preferences have been set.
                a.continueLaunch();
                break;
            }
            case 1: {
                // Request codes differ, 100 here and 101 for operator settings, so the two returns
                // can be told apart.
                a.startActivityForResult(
                        new Intent("android.settings.WIFI_SETTINGS"), 100, null);
                break;
            }
            default: {
                a.startActivityForResult(
                        new Intent("android.settings.NETWORK_OPERATOR_SETTINGS"), 101, null);
                break;
            }
        }
    }
}
