/*
 * Waits for the result of the permission request started by the load button and moves on to the
 * main screen only when every entry of permissions is granted; any other outcome leaves this
 * screen up so the user can tap again.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanmetor.messages.smstexting.R;

import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.ViewClickListener;

/**
 * Shown when the app is the default SMS app but lacks the permissions to read the messages: its
 * button asks for them (request code 100); once granted the messages open in the main screen.
 */
public class AGMG_MessagesLoadActivity extends BaseActivity {
    public String[] permissions = {"android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_CONTACTS"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_load);
        findViewById(R.id.btnLoad).setOnClickListener(new ViewClickListener(this, 9));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 100) {
            return;
        }
        for (String permission : this.permissions) {
            // Checks the live grant state of this field's list rather than grantResults, so a
            // single missing permission keeps the screen open; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return;
            }
        }
        startActivity(new Intent(this, AGMG_MainActivity.class));
        // Finishing keeps Back on the main screen from returning here.
        finish();
    }
}
