/*
 * Prompts the user to make this app the default SMS app and then routes on to the next screen.
 * onCreate inflates and checks the layout, wires the setAsDefault button and shows a hint toast. A
 * tap on that button either launches the system request under request code 15 or, when the app
 * already holds the default, routes at once. onActivityResult answers that request code with the
 * same routing. If setup is done and every checked permission is granted, the main screen opens;
 * anything else opens the permission screen without a back option and finishes. onResume reapplies
 * the stored theme choice each time the screen comes back.
 */
package com.lanmetor.messages.smstexting.activity;

import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


import unnamed.BaseActivity;
import unnamed.CaptureCallback;
import androidx.core.content.ContextCompat;
import unnamed.InsetsHelper;
import unnamed.LinkPreviewHandler;
import unnamed.MessageHelper;
import unnamed.ThemeManager;
import unnamed.PrefsHelper;
import unnamed.RoleIntentFactory;
import unnamed.TextMessageDatabase;
import unnamed.ViewFinder;

public class AGMG_SetDefaultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in onCreate from the root layout and the setAsDefault view; its actionView is the view
     * that gets this activity as click listener.
     */
    public CaptureCallback binding;
    /**
     * True only when the launching intent carried the boolean extra "From" set to true.
     * onBackPressed uses it to choose between returning to the main screen and closing the task.
     */
    public boolean fromMain = false;
    /**
     * Created in onCreate and read by onClick, onActivityResult and onBackPressed, so none of them
     * may run before onCreate has set it.
     */
    public PrefsHelper prefs;

    /**
     * Checks the runtime permissions this screen needs and stops at the first one whose
     * checkSelfPermission result is not 0 (PERMISSION_GRANTED). On API 33 and up it checks the
     * first nine names of its list, READ_MEDIA_AUDIO through RECEIVE_SMS. Below 33 it checks all
     * ten names of the other list, which has the two external-storage permissions in place of
     * READ_MEDIA_AUDIO and no POST_NOTIFICATIONS.
     */
    public final boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            // The || chain short-circuits: with READ_CONTACTS denied, the later names are never
            // checked and the method returns false.
            if (ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[0]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[1]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[2]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[3]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[4]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[5]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[6]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[7]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}[8]) != 0) {
                return false;
            }
            return true;
        } else if (ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[0]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[1]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[2]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[3]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[4]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[5]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[6]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[7]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[8]) != 0 || ContextCompat.checkSelfPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"}[9]) != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Answers the request that onClick launched with code 15. It routes only when resultCode is -1
     * (RESULT_OK) and does not look at the default SMS package again, so a cancelled request
     * leaves the user here to tap once more.
     */
    @Override
    public final void onActivityResult(int i_1, int i2_1, Intent intent) {
        super.onActivityResult(i_1, i2_1, intent);
        if (i2_1 == -1 && i_1 == 15) {
            // Boolean.TRUE.equals treats false and null alike, so only a definite true reaches the
            // permission check.
            if (Boolean.TRUE.equals(this.prefs.isSetupDone())) {
                if (hasAllPermissions()) {
                    Intent intent2 = new Intent(this, AGMG_MainActivity.class);
                    // The main screen opens on top of this one; this branch does not call finish,
                    // so this activity stays in the back stack.
                    startActivity(intent2);
                } else {
                    // Missing permissions lead to the permission screen with showBack passed as
                    // the string "no". overridePendingTransition(0, 0) removes the enter and exit
                    // animations before finish closes this screen.
                    Intent intent3 = new Intent(this, AGMG_PermissionActivity.class);
                    intent3.addFlags(65536);
                    intent3.putExtra("showBack", "no");
                    startActivity(intent3);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                // Setup not done: the same hand-off to the permission screen, without checking
                // permissions first.
                Intent intent4 = new Intent(this, AGMG_PermissionActivity.class);
                intent4.addFlags(65536);
                intent4.putExtra("showBack", "no");
                startActivity(intent4);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    /**
     * super is never called, so the default Back behaviour does not run. When the screen was
     * opened from the main screen, Back clears the pending state kept by prefs and starts the main
     * screen while this one stays. Otherwise finishAffinity closes this activity together with the
     * activities below it in the task that share its affinity.
     */
    @Override
    public final void onBackPressed() {
        if (this.fromMain) {
            this.prefs.clearPendingState();
            startActivity(new Intent(this, AGMG_MainActivity.class));
            return;
        }
        finishAffinity();
    }

    /**
     * Reacts only to taps on setAsDefault. It first decides whether the app already holds the
     * default SMS status. If not, it asks the system for it, and onActivityResult answers through
     * request code 15. If it does, the tap routes straight away.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View view) {
        if (view.getId() == R.id.setAsDefault) {
            boolean isAppDefault;
            // From API 29 on, RoleManager is asked through RoleIntentFactory, and a role that is
            // not available on the device counts as not held.
            if (Build.VERSION.SDK_INT >= 29) {
                RoleManager roleManager = getSystemService(RoleManager.class);
                if (RoleIntentFactory.isRoleAvailable(roleManager)) {
                    isAppDefault = RoleIntentFactory.isRoleHeld(roleManager);
                } else {
                    isAppDefault = false;
                }
            } else {
                // Before API 29 the default is found by comparing package names. A null default
                // package counts as the app not being the default.
                isAppDefault = this.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this));
            }
            if (!isAppDefault) {
                // Not default on API 29 and up: the role request intent from RoleIntentFactory is
                // copied into a new Intent and started. If it cannot start, the exception is only
                // logged and the screen stays as it is.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    // >= Android 10
                    RoleManager roleManager = getSystemService(RoleManager.class);
                    Intent intent_4 = new Intent(RoleIntentFactory.createRoleRequestIntent(roleManager));
                    try {
                        startActivityForResult(intent_4, 15, null);
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("onClick: "), "AGMG_SetDefaultActivity");
                    }
                } else {
                    // Below API 29 the system change-default action is started with this package
                    // name in the "package" extra, under the same request code 15.
                    Intent intent_4 = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                    intent_4.putExtra("package", this.getPackageName());
                    try {
                        startActivityForResult(intent_4, 15, null);
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("onClick: "), "AGMG_SetDefaultActivity");
                    }
                }
            } else if (Boolean.TRUE.equals(this.prefs.isSetupDone())) {
                if (hasAllPermissions()) {
                    Intent intent2 = new Intent(this, AGMG_MainActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(this, AGMG_PermissionActivity.class);
                    intent3.addFlags(65536);
                    intent3.putExtra("showBack", "no");
                    startActivity(intent3);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                Intent intent4 = new Intent(this, AGMG_PermissionActivity.class);
                intent4.addFlags(65536);
                intent4.putExtra("showBack", "no");
                startActivity(intent4);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    /**
     * Binds the screen by hand. It inflates activity_setas_defaul and checks that imgIcon,
     * llBottomView and setAsDefault exist. Only then does it set the content and wire insets,
     * prefs, the click listener and the "From" flag, before the toast.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests orientation 1 on every API level except 26; on 26 no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(1);
        }
        View root = this.getLayoutInflater().inflate(R.layout.activity_setas_defaul, null, false);
        // Bind the required views; a missing one fails with its resource name
        int missingId = R.id.imgIcon;
        if ((ShapeableImageView) ViewFinder.findChildViewById(root, R.id.imgIcon) != null) {
            missingId = R.id.llBottomView;
            if ((CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.llBottomView) != null) {
                // The inflated root must itself be a ConstraintLayout; any other root type fails
                // here with a ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) root;
                MaterialTextView setAsDefault = (MaterialTextView) ViewFinder.findChildViewById(root, R.id.setAsDefault);
                if (setAsDefault != null) {
                    binding = new CaptureCallback(layout, setAsDefault);
                    this.setContentView(layout);
                    View main = findViewById(R.id.main);
                    LinkPreviewHandler insetsListener = new LinkPreviewHandler(23);
                    InsetsHelper.setInsetsListener(main, insetsListener);
                    new TextMessageDatabase(this);
                    this.prefs = new PrefsHelper(this);
                    ((MaterialTextView) binding.actionView).setOnClickListener(this);

                    // The extras check only guards against a missing bundle. With extras present
                    // but no "From" key, getBooleanExtra falls back to false.
                    if (this.getIntent().getExtras() != null) {
                        this.fromMain = this.getIntent().getBooleanExtra("From", false);
                    }
                    // Shown on every creation, including recreation after a configuration change.
                    Toast.makeText(this, this.getString(R.string.toast_set_app_default), Toast.LENGTH_SHORT).show();
                    return;
                }
                missingId = R.id.setAsDefault;
            }
        }
        // Reached only when a required view is absent; getResourceName gives the name in
        // package:type/entry form.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every return to the screen. Only the follow-system mode also sets the bar icon flags
     * and paints both bars with app_bg; the explicit dark and light modes leave the bars as they
     * are.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AGMG_MasterClass.isSystemThemeMode()) {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // A night system theme keeps light bar icons on the dark app_bg.
            boolean night = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // setSystemUiVisibility replaces the whole flag set, so on API 26 and up the next call
            // overrides this one. In day mode both bars then get dark icons, while below 26 only
            // the status bar does; in night mode both calls clear the flags to 0.
            getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else if (AGMG_MasterClass.isDarkThemeMode()) {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
