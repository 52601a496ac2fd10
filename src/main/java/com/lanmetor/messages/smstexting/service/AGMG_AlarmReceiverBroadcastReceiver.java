package com.lanmetor.messages.smstexting.service;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Fired by the "deleteotp" alarm (SettingsSwitchListener mode 2): deletes the SMS messages older
 * than 24 hours whose body holds a code as AGMG_MessageCodeCopyReceiver finds one (a six-digit
 * run, or a standalone four-digit group).
 */
public class AGMG_AlarmReceiverBroadcastReceiver extends BroadcastReceiver {
    static final Pattern SIX_DIGITS = Pattern.compile("(|^)\\d{6}");
    static final Pattern FOUR_DIGITS = Pattern.compile("\\b\\d{4}\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        ContentResolver resolver = context.getContentResolver();
        Uri sms = Uri.parse("content://sms");
        long dayAgo = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        Cursor cursor = resolver.query(sms, new String[]{"_id", "body"}, "date < ?",
                new String[]{String.valueOf(dayAgo)}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String body = cursor.getString(1);
                if (body != null && (SIX_DIGITS.matcher(body).find() || FOUR_DIGITS.matcher(body).find())) {
                    resolver.delete(sms, "_id = ?", new String[]{cursor.getString(0)});
                }
            }
        } finally {
            cursor.close();
        }
    }
}
