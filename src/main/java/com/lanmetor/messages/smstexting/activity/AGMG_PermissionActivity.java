/*
 * The Allow button starts the permission request, and its result arrives in
 * onRequestPermissionsResult. hasPermissions checks the full list, and openNext lets
 * isDefaultSmsApp choose between the main and set-default screens. One AppPreferences is kept in
 * the static appPrefs, is also reachable as helper, and is created only on the first onCreate in
 * the process.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.RoleIntentFactory;
import unnamed.ViewClickListener;

/**
 * Asks for the runtime permissions the app uses (request code 100). Once they are all granted it
 * goes to the main screen when the app is the default SMS app, else to the set-default screen
 * (From=true), and marks the permission setup done. Extra showBack "no" hides Back.
 */
public class AGMG_PermissionActivity extends BaseActivity {
    public static AppPreferences appPrefs, helper;
    /**
     * The list depends on the API level: from 33 the media-audio and notification permissions
     * replace the external-storage pair, and hasPermissions needs every entry of whichever array
     * is chosen.
     */
    public String[] permissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS", "android.permission.POST_NOTIFICATIONS"}
            : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Later creations of this screen reuse the same AppPreferences instead of building a new
        // one.
        if (appPrefs == null) {
            appPrefs = new AppPreferences(this);
        }
        helper = appPrefs;
        View back = findViewById(R.id.imgBack);
        // Back is hidden only when the extra is exactly "no"; a missing extra leaves it visible.
        back.setVisibility("no".equals(getIntent().getStringExtra("showBack")) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(view -> onBackPressed());
        findViewById(R.id.btnAllow).setOnClickListener(new ViewClickListener(this, 10));
    }

    /**
     * Returns false at the first permission not granted (0 is PERMISSION_GRANTED); an empty list
     * would return true.
     */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isDefaultSmsApp() {
        // From API 29 holding the SMS role decides, through RoleManager; earlier versions compare
        // this package with Telephony's default SMS package.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            return RoleIntentFactory.isRoleAvailable(roleManager) && RoleIntentFactory.isRoleHeld(roleManager);
        }
        return getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this));
    }

    public void openNext() {
        Intent intent = new Intent(getApplicationContext(), AGMG_MainActivity.class);
        if (!isDefaultSmsApp()) {
            intent = new Intent(getApplicationContext(), AGMG_SetDefaultActivity.class).putExtra("From", true);
        }
        startActivity(intent);
        // Runs after the next screen is started and before finish, so it happens only once a
        // destination has been chosen.
        helper.onExit();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A partial grant leaves this screen in place, and a further tap on Allow asks again.
        if (requestCode == 100 && hasPermissions()) {
            openNext();
        }
    }
}
