/*
 * Keeps every message in a single in-memory SQLite table, sms, behind the static db, so all
 * instances registered for the sms, mms-sms and mms authorities share it. onCreate builds the
 * schema only while db is null, so a test resets the store by setting db to null before
 * registering the provider. query dispatches on the URI's path and authority, and inserts and
 * updates always go to the sms table.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Robolectric has no telephony provider: this one holds content://sms rows and answers
 * content://mms-sms/conversations with each thread's newest message, as Android does. A row
 * stored with transport_type 'mms' is an MMS: its date is in seconds, the conversations leave its
 * address out, and content://mms/<id>/addr gives it (type 137, the sender, for msg_box 1).
 * content://mms-sms/threadID gives each set of recipients its own thread, numbered from 100.
 */
public class TestTelephonyProvider extends ContentProvider {
    public static SQLiteDatabase db;
    /**
     * Maps each sorted recipient set to its thread id; it is cleared whenever a fresh db is built.
     */
    static final Map<String, Long> threads = new HashMap<>();

    @Override
    public boolean onCreate() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            threads.clear();
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER, read INTEGER DEFAULT 1, type INTEGER DEFAULT 1,"
                    + " transport_type TEXT DEFAULT 'sms', msg_box INTEGER)");
            // The view hides MMS addresses and multiplies MMS dates by 1000 into normalized_date.
            // An MMS date of 2 becomes 2000, so it sorts correctly against SMS dates in
            // milliseconds.
            db.execSQL("CREATE VIEW messages AS SELECT _id, thread_id, body, date, read, type, transport_type, msg_box,"
                    + " CASE transport_type WHEN 'mms' THEN NULL ELSE address END AS address,"
                    + " CASE transport_type WHEN 'mms' THEN date * 1000 ELSE date END AS normalized_date FROM sms");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if ("/threadID".equals(uri.getPath())) {
            // The TreeSet sorts and removes duplicate recipients, so the same numbers in any order
            // produce one key.
            String recipients = new TreeSet<>(uri.getQueryParameters("recipient")).toString();
            // A new key gets 100 plus the current map size, so the first set is 100 and the second
            // 101; putIfAbsent keeps an existing set's id.
            threads.putIfAbsent(recipients, 100L + threads.size());
            MatrixCursor thread = new MatrixCursor(new String[]{"_id"});
            thread.addRow(new Object[]{threads.get(recipients)});
            return thread;
        }
        // content://mms-sms/conversations/<thread>: that thread's messages, oldest first, as SMS rows.
        if ("mms-sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 2) {
            // The table has no status column, so every row is given -1.
            return db.rawQuery("SELECT *, -1 AS status FROM sms WHERE thread_id = ? ORDER BY date", new String[]{uri.getLastPathSegment()});
        }
        if ("mms-sms".equals(uri.getAuthority())) {
            // For each thread this picks the rows whose normalized_date equals that thread's
            // maximum, so two messages sharing the newest date both come back.
            return db.rawQuery("SELECT * FROM messages m WHERE normalized_date = (SELECT MAX(normalized_date) FROM messages WHERE thread_id = m.thread_id)"
                    + " ORDER BY normalized_date DESC", null);
        }
        if ("mms".equals(uri.getAuthority())) {
            // Bind values are the message id from the first path segment, followed by the caller's
            // arguments, matching the order of the placeholders in the final SQL.
            String[] values = new String[1 + (args == null ? 0 : args.length)];
            values[0] = uri.getPathSegments().get(0);
            if (args != null) System.arraycopy(args, 0, values, 1, args.length);
            // The caller's selection is applied to the derived type column, so a selection on 137
            // returns the address only for msg_box 1.
            return db.rawQuery("SELECT address FROM (SELECT address, CASE msg_box WHEN 1 THEN '137' ELSE '151' END AS type FROM sms WHERE _id = ?)"
                    + " WHERE " + selection, values);
        }
        return db.query("sms", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Whatever the URI, the row goes into sms; the returned URI appends the new row id, which
        // is -1 if the insert failed.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // content://mms-sms/conversations/<thread> removes that thread's messages.
        if ("mms-sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 2) {
            return db.delete("sms", "thread_id = ?", new String[]{uri.getLastPathSegment()});
        }
        // content://sms/<id> removes that message.
        if ("sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 1) {
            return db.delete("sms", "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        // Any other URI deletes by the given selection; a null selection removes every row.
        return db.delete("sms", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The URI is ignored, and only the selection decides which rows change.
        return db.update("sms", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
