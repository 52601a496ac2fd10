/*
 * Handles the two clicks on the language screen, chosen by mode: 0 calls the activity's goBack,
 * and any other mode confirms the chosen language. Confirming stores the language name and code,
 * applies the locale, logs an analytics event and marks the language step done in the splash
 * preferences. It then opens the intro, main, permission or set-default screen and finishes the
 * activity.
 */
package unnamed;

import android.app.LocaleManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_IntroScreenActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PermissionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SetDefaultActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final AGMG_LanguageActivity activity;

    public LanguageSelectClickListener(AGMG_LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AGMG_LanguageActivity.goBack(this.activity);
                return;
            }
            default: {
                AGMG_LanguageActivity activity = this.activity;
                // If either field is still empty, no language was picked, so a toast asks for one
                // and nothing is saved.
                if (activity.appLanguageCode.equalsIgnoreCase("") || activity.appLanguage.equalsIgnoreCase("")) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_language), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name and the code are each committed synchronously, so both are on disk
                // before the screen is left.
                SharedPreferences.Editor languageEditor = (SharedPreferences.Editor) activity.prefs.editor;
                languageEditor.putString("AppLanguage", activity.appLanguage);
                languageEditor.commit();
                SharedPreferences.Editor codeEditor = (SharedPreferences.Editor) activity.prefs.editor;
                codeEditor.putString("AppLanguageCode", activity.appLanguageCode);
                codeEditor.commit();
                PreferenceKeys.saveLanguage(activity, activity.appLanguageCode);
                // On API 33 and up the code also becomes the per-app locale; forLanguageTags turns
                // a single tag into a one-entry list.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags(activity.appLanguageCode));
                }
                String string = activity.appLanguage;
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                // The event and its only parameter share the key agmg_language and carry the
                // language name, not the code.
                bundle.putString("agmg_language", string);
                instance.logEvent("agmg_language", bundle);
                // The lang flag is saved with apply(), which writes asynchronously, unlike the two
                // commits above.
                SharedPreferences.Editor splashEditor = ((SharedPreferences) AGMG_SplashActivity.splashState.target).edit();
                splashEditor.putBoolean("lang", true);
                splashEditor.apply();
                // Until the onBording flag is true, the user goes to the intro screen first and
                // the default-app checks below are skipped.
                if (!Boolean.TRUE.equals(((SharedPreferences) AGMG_SplashActivity.splashState.target).getBoolean("onBording", false))) {
                    Intent intent = new Intent(activity, AGMG_IntroScreenActivity.class);
                    intent.addFlags(65536);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit);
                    activity.finish();
                    return;
                }
                // From API 29 the SMS role decides, and if RoleIntentFactory reports the role
                // unavailable, the app counts as not default. Older versions compare the package
                // name with the system's default SMS package.
                boolean isDefaultSmsApp = false;
                if (Build.VERSION.SDK_INT >= 29) {
                    RoleManager roleManager = activity.getSystemService(RoleManager.class);
                    if (RoleIntentFactory.isRoleAvailable(roleManager)) {
                        isDefaultSmsApp = RoleIntentFactory.isRoleHeld(roleManager);
                    }
                } else {
                    isDefaultSmsApp = activity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(activity));
                }
                // A default app goes to the main screen when the splash state shows permissions
                // already checked, and otherwise to the permission screen with showBack set to
                // "no". A non-default app goes to the set-default screen with From set to true.
                if (isDefaultSmsApp) {
                    if (Boolean.TRUE.equals(AGMG_SplashActivity.splashState.getCheckedPermission())) {
                        Intent intent = new Intent(activity, AGMG_MainActivity.class);
                        intent.addFlags(65536);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    Intent intent = new Intent(activity, AGMG_PermissionActivity.class);
                    intent.addFlags(65536);
                    intent.putExtra("showBack", "no");
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                Intent intent = new Intent(activity, AGMG_SetDefaultActivity.class);
                intent.addFlags(65536);
                intent.putExtra("From", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit);
                activity.finish();
            }
        }
    }
}
