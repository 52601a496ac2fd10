/*
 * Keeps SMS rows in one in-memory SQLite table that the test serves through the content-provider
 * calls. insert sets the message type from the URI path before storing, query reads the table with
 * the caller's projection, selection and sort, and delete removes either one row by id or the rows
 * a selection picks. update changes nothing and getType gives no type.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** Test double of the telephony "sms" provider: one in-memory table. */
public class FakeSmsProvider extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person TEXT, date INTEGER,"
                + " body TEXT, type INTEGER, read INTEGER, status INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The URI is not looked at, so every query reads the whole table, narrowed only by the
        // selection.
        return db.query("sms", projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As on a phone, content://sms/inbox stores a received message and content://sms/sent a sent one.
        if (uri.getPathSegments().contains("inbox")) values.put("type", 1);
        if (uri.getPathSegments().contains("sent")) values.put("type", 2);
        return ContentUris.withAppendedId(Uri.parse("content://sms"), db.insert("sms", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // content://sms/<id> deletes that row; content://sms deletes what the selection picks.
        if (uri.getPathSegments().isEmpty()) {
            return db.delete("sms", selection, args);
        }
        return db.delete("sms", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports zero rows changed and leaves the table as it was.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
