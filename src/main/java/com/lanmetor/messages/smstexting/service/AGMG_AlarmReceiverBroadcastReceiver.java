/*
 * Daily cleanup run by the alarm. It first rearms itself when the preference is on, then queries
 * the SMS provider for messages dated more than a day ago and deletes each one whose body passes
 * the code check.
 */
package com.lanmetor.messages.smstexting.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.Calendar;

import unnamed.OtpUtils;

/**
 * Fired by the "deleteotp" alarm (SettingsSwitchListener mode 2): deletes the SMS messages older
 * than 24 hours that hold a one-time code by the rule the message notification offers its copy
 * action on (a code, and "otp" or "verification" in the text or a "<#>" start), and sets the next
 * day's alarm while the switch stays on.
 */
public class AGMG_AlarmReceiverBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Rearming comes before the query, so the chain continues even when the query returns null
        // and the method returns early; with the preference off this run still deletes but
        // schedules no successor.
        if (AGMG_MasterClass.prefs.getBoolean("deleteotp", false)) {
            // The same alarm as the switch sets (request code 1, this receiver, the switch's flags, so
            // switching off finds and cancels it), 24 hours on.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR, 24);
            // From API 31 every PendingIntent must state its mutability, hence the extra flag
            // there.
            PendingIntent next = PendingIntent.getBroadcast(context, 1, new Intent(context, AGMG_AlarmReceiverBroadcastReceiver.class),
                    Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), next);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri sms = Uri.parse("content://sms");
        // The SMS date column holds epoch milliseconds, so at a current time of 1,000,000,000,000
        // ms dayAgo is 999,913,600,000, and only rows dated before that are read.
        long dayAgo = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        Cursor cursor = resolver.query(sms, new String[]{"_id", "body"}, "date < ?",
                new String[]{String.valueOf(dayAgo)}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String body = cursor.getString(1);
                // A body must contain a code and also "otp", "verification" or a leading "<#>", in
                // any letter case; a null body is skipped.
                if (body != null && OtpUtils.containsCode(body) && (body.toLowerCase().contains("otp")
                        || body.toLowerCase().contains("verification") || body.toLowerCase().startsWith("<#>"))) {
                    resolver.delete(sms, "_id = ?", new String[]{cursor.getString(0)});
                }
            }
        } finally {
            // The finally block closes the cursor even if a delete throws.
            cursor.close();
        }
    }
}
