package com.lanmetor.messages.smstexting.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Robolectric has no telephony provider: this one holds content://sms rows and answers
 * content://mms-sms/conversations with each thread's newest message, as Android does.
 */
public class TestTelephonyProvider extends ContentProvider {
    static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER, read INTEGER DEFAULT 1, type INTEGER DEFAULT 1)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // content://mms-sms/conversations/<thread>: that thread's messages, oldest first, as SMS rows.
        if ("mms-sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 2) {
            return db.rawQuery("SELECT *, 'sms' AS transport_type, -1 AS status FROM sms WHERE thread_id = ? ORDER BY date", new String[]{uri.getLastPathSegment()});
        }
        if ("mms-sms".equals(uri.getAuthority())) {
            return db.rawQuery("SELECT * FROM sms s WHERE date = (SELECT MAX(date) FROM sms WHERE thread_id = s.thread_id) ORDER BY date DESC", null);
        }
        return db.query("sms", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // content://mms-sms/conversations/<thread> removes that thread's messages.
        if ("mms-sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 2) {
            return db.delete("sms", "thread_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete("sms", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("sms", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
