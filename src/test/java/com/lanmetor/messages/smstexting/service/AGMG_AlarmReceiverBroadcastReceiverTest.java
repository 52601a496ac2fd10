package com.lanmetor.messages.smstexting.service;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.lanmetor.messages.smstexting.activity.FakeSmsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J36: the delete-OTP alarm removes day-old code messages from the SMS provider. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_AlarmReceiverBroadcastReceiverTest {

    private void add(String body, long age) {
        ContentValues row = new ContentValues();
        row.put("body", body);
        row.put("date", System.currentTimeMillis() - age);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), row);
    }

    @Test
    public void deletesOldCodeMessagesAndKeepsTheRest() {
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        long day = 24L * 60 * 60 * 1000;
        add("Your code is 482913", 2 * day);
        add("OTP 4821 expires soon", day + 60_000);
        add("See you at the station", 2 * day);
        add("Your code is 771234", 60_000);

        new AGMG_AlarmReceiverBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        List<String> left = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://sms"), new String[]{"body"}, null, null, "_id")) {
            while (c.moveToNext()) {
                left.add(c.getString(0));
            }
        }
        assertEquals(List.of("See you at the station", "Your code is 771234"), left);
    }
}
