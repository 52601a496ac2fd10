/*
 * Builds the backup screen from its view binding and wires each button. Backup first asks for
 * confirmation in a yes/no dialog. The other three buttons open AGMG_ShareMessagesActivity and
 * differ only in the chooserMode extra, so they all go through openShare with backupFileType fixed
 * to "messages". The last-backup line is refreshed every time the screen returns to the
 * foreground.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmetor.messages.smstexting.R;

import unnamed.BackupBinding;
import unnamed.BaseActivity;
import unnamed.DialogClickHandler;
import unnamed.DialogDismissListener2;
import unnamed.ViewClickListener;

/**
 * Messages backup screen: shows the last backup date, backs up after a confirmation
 * (DialogClickHandler type 1) and opens the share screen to restore, send or delete a backup.
 */
public class AGMG_MessagesBackupActivity extends BaseActivity {
    public static int stateFlag;
    public static int initMarker;
    public static int requestCode;
    public BackupBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackupBinding.inflate(getLayoutInflater());
        // The content view must be binding.root, so that the views given listeners below are the
        // ones on screen.
        setContentView(binding.root);
        binding.titleText.setText(R.string.messages_backup);
        binding.backButton.setOnClickListener(new ViewClickListener(this, 8));
        binding.backupButton.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.messages_backup))
                    .setMessage(getString(R.string.do_you_want_to_backup))
                    .setPositiveButton(getString(R.string.yes), new DialogClickHandler(this, 1))
                    .setNegativeButton(getString(R.string.no), new DialogDismissListener2(1))
                    .create();
            dialog.show();
        });
        binding.restoreButton.setOnClickListener(v -> openShare("restore"));
        binding.viewButton.setOnClickListener(v -> openShare("view"));
        binding.deleteButton.setOnClickListener(v -> openShare("delete"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the date here rather than in onCreate means a backup made meanwhile shows its
        // new date when the user comes back; with no stored date the line reads "<label>: -".
        binding.lastBackupText.setText(getString(R.string.last_backup) + ": "
                + PreferenceManager.getDefaultSharedPreferences(this).getString("strLastBackupDateMessages", "-"));
    }

    /**
     * chooserMode is passed through as given; the callers here send "restore", "view" or "delete".
     */
    public final void openShare(String chooserMode) {
        Intent intent = new Intent(this, AGMG_ShareMessagesActivity.class);
        intent.putExtra("backupFileType", "messages");
        intent.putExtra("chooserMode", chooserMode);
        startActivity(intent);
    }

    /**
     * Logs the event under name with an empty parameter bundle.
     */
    public final void logEvent(String name) {
        FirebaseAnalytics.getInstance(this).logEvent(name, new Bundle());
    }
}
