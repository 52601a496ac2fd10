package com.lanmetor.messages.smstexting.service;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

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

    /** The telephony SMS table, kept in memory. */
    public static class SmsStore extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, body TEXT, date INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("sms", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("sms", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private void add(String body, long age) {
        ContentValues row = new ContentValues();
        row.put("body", body);
        row.put("date", System.currentTimeMillis() - age);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), row);
    }

    @Test
    public void deletesOldCodeMessagesAndKeepsTheRest() {
        Robolectric.setupContentProvider(SmsStore.class, "sms");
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
