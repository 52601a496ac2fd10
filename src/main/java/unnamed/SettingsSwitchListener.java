/*
 * Reacts to a settings switch being toggled, with mode choosing the setting. Mode 2 stores the
 * "deleteotp" preference and then schedules, or cancels, a one-shot broadcast to the alarm
 * receiver 24 hours ahead. Every other mode switches the app between dark and light themes,
 * restyles the settings screen and recreates the main activity when it exists. updateGroupLabel
 * separately sets the group label text from a boolean.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.lanmetor.messages.smstexting.service.AGMG_AlarmReceiverBroadcastReceiver;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.Calendar;

public final class SettingsSwitchListener implements ConversationActionListener {

    public final int mode;
    public final AGMG_SettingsActivity activity;

    public SettingsSwitchListener(AGMG_SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * Writes the group SMS string when true and the group MMS string otherwise into the binding's
     * infoThree view.
     */
    public void updateGroupLabel(boolean isGroupSms) {
        AGMG_SettingsActivity settingsActivity = this.activity;
        if (isGroupSms) {
            settingsActivity.binding.infoThree.setText(settingsActivity.getString(R.string.group_sms));
        } else {
            settingsActivity.binding.infoThree.setText(settingsActivity.getString(R.string.group_mms));
        }
    }

    @Override
    public void onToggled(boolean isChecked) {
        AGMG_SettingsActivity settingsActivity = this.activity;

        switch (mode) {
            case 2 : {
                int screenState = AGMG_SettingsActivity.screenState;
                AGMG_MasterClass.prefsEditor.putBoolean("deleteotp", isChecked);
                // commit writes synchronously, so the value is stored before any alarm work
                // starts.
                AGMG_MasterClass.prefsEditor.commit();

                Calendar calendar = Calendar.getInstance();
                // Adding 24 to Calendar.HOUR puts the trigger one full day after the moment of the
                // toggle.
                calendar.add(Calendar.HOUR, 24);

                // The receiver intent with request code 1 identifies the alarm, and every lookup
                // and cancel below uses the same pair so that all of them address the same
                // PendingIntent.
                Intent intent = new Intent(settingsActivity.getBaseContext(), AGMG_AlarmReceiverBroadcastReceiver.class);
                PendingIntent pendingIntent;
                PendingIntent actualIntent = null;

                // the first lookup uses FLAG_NO_CREATE and only finds an already scheduled alarm
                if (Build.VERSION.SDK_INT >= 31) {
                    // From SDK 31 on, each PendingIntent must state its mutability, so the update
                    // lookup here also carries FLAG_MUTABLE; below 31 it uses FLAG_UPDATE_CURRENT
                    // alone.
                    pendingIntent = PendingIntent.getBroadcast(this.activity.context, 1, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                    actualIntent = PendingIntent.getBroadcast(settingsActivity.getBaseContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this.activity.context, 1, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                    actualIntent = PendingIntent.getBroadcast(this.activity.getBaseContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // "alarm" is the string value of Context.ALARM_SERVICE.
                AlarmManager alarmManager = (AlarmManager) settingsActivity.getSystemService("alarm");

                // The branch depends on isChecked: when switched off the alarm is cancelled,
                // otherwise one is set.
                if (!isChecked) {
                    Intent cancelIntent = new Intent(settingsActivity.context, AGMG_AlarmReceiverBroadcastReceiver.class);
                    PendingIntent cancelPending = PendingIntent.getBroadcast(settingsActivity.context, 1, cancelIntent, PendingIntent.FLAG_MUTABLE);
                    AlarmManager contextAlarmManager = (AlarmManager) settingsActivity.context.getSystemService("alarm");
                    // AlarmManager matches the scheduled alarm by receiver and request code, so it
                    // is removed even though a new PendingIntent object was built for the cancel.
                    contextAlarmManager.cancel(cancelPending);
                    // Cancelling the PendingIntent as well makes the next lookup return null.
                    if (pendingIntent != null) {
                        pendingIntent.cancel();
                    }
                } else {
                    // Type 0 is RTC_WAKEUP, which uses wall-clock time and wakes the device.
                    // Setting the same PendingIntent again replaces the earlier alarm rather than
                    // adding a second one.
                    alarmManager.set(0, calendar.getTimeInMillis(), actualIntent);
                }

                return;

            }
            // Any mode other than 2 treats the switch as the dark-theme toggle.
            default : {
                int screenState = AGMG_SettingsActivity.screenState;
                if (isChecked) {
                    // 2 is passed for dark and 1 for light; in each branch the stored dark flag is
                    // set before refreshTheme and the color change run.
                    ThemeManager.setNightMode(2);
                    AGMG_MasterClass.setDarkTheme(true);
                    this.activity.refreshTheme();
                    settingsActivity.applyDarkColors();
                } else {
                    ThemeManager.setNightMode(1);

                    AGMG_MasterClass.setDarkTheme(false);
                    this.activity.refreshTheme();
                    settingsActivity.applyLightColors();
                }

                // The main activity is reached through a static instance and recreated so it is
                // rebuilt under the new theme; when it is null, the change stops at the settings
                // screen.
                Activity mainActivity = AGMG_MainActivity.instance;
                if (mainActivity != null) {
                    mainActivity.recreate();
                }
            }
        }

    }
}
