package com.lanmetor.messages.smstexting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.lanmetor.messages.smstexting.activity.FakeSmsProvider;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** The delete-OTP alarm removes day-old one-time-code messages and sets the next day's alarm. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_AlarmReceiverBroadcastReceiverTest {

    private void add(String body, long age) {
        ContentValues row = new ContentValues();
        row.put("body", body);
        row.put("date", System.currentTimeMillis() - age);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), row);
    }

    @Test
    public void deletesOldCodeMessagesKeepsTheRestAndSetsTheNextAlarm() {
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        AGMG_MasterClass.prefsEditor.putBoolean("deleteotp", true).commit();
        long day = 24L * 60 * 60 * 1000;
        add("Your OTP is 482913", 2 * day);
        add("Meeting moved to 12 May 2024, room B", 2 * day);
        add("Call me back on 5550123 please", 2 * day);
        add("<#> 4821 is your code", day + 60_000);
        add("Your verification code is 771234", 60_000);

        new AGMG_AlarmReceiverBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        List<String> left = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://sms"), new String[]{"body"}, null, null, "_id")) {
            while (c.moveToNext()) {
                left.add(c.getString(0));
            }
        }
        assertEquals(List.of("Meeting moved to 12 May 2024, room B", "Call me back on 5550123 please",
                "Your verification code is 771234"), left);
        // The switch is still on: the receiver is due again a day later.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AGMG_AlarmReceiverBroadcastReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(System.currentTimeMillis() + day, next.triggerAtTime, 60_000);
    }
}
