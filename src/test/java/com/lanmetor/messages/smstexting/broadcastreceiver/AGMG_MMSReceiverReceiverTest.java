/*
 * Feeds a stored MMS PDU file to AGMG_MMSReceiverReceiver and checks the result through
 * TelephonyStore. That provider is registered for the mms and mms-sms authorities and records each
 * insert's URI and values in static lists. The first test calls onReceive directly on a subclass
 * whose success and failure callbacks release a latch, letting the test wait up to 10 seconds. The
 * second sends the broadcast that the SMS library emits after a download, then waits for the app's
 * refresh broadcast. Both expect the PDU file to be deleted once it is handled.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MMSReceiverReceiverTest {

    /** The telephony store: records inserts, answers a thread id. */
    public static class TelephonyStore extends ContentProvider {
        /**
         * These lists are static and never cleared, so inserts from both tests build up, and the
         * first test finds the inbox row by URI rather than by position.
         */
        static final List<Uri> inserts = new ArrayList<>();
        static final List<ContentValues> values = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            // Any threadID lookup answers thread 7; every other query returns an empty cursor.
            if (uri.getPath().contains("threadID")) c.addRow(new Object[]{7L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            inserts.add(uri);
            values.add(v);
            // The returned id is the number of inserts so far, so each stored row gets a distinct
            // id.
            return Uri.withAppendedPath(uri, String.valueOf(inserts.size()));
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Every update reports one changed row, whatever its arguments.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    @Test
    public void downloadedPduIsStoredInTheInbox() throws Exception {
        Robolectric.setupContentProvider(TelephonyStore.class, "mms");
        Robolectric.setupContentProvider(TelephonyStore.class, "mms-sms");
        Context context = RuntimeEnvironment.getApplication();
        // m-retrieve-conf, version 1.2, a date, From +15550001, multipart with one text/plain part "hi"
        byte[] pdu = {(byte) 0x8C, (byte) 0x84, (byte) 0x8D, (byte) 0x92, (byte) 0x85, 0x04, 0x5F, 0x00, 0x00, 0x00,
                (byte) 0x89, 0x0C, (byte) 0x80, '+', '1', '5', '5', '5', '0', '0', '0', '1', 0x00, 0x00,
                (byte) 0x84, (byte) 0xA3, 0x01, 0x01, 0x02, (byte) 0x83, 'h', 'i'};
        File file = new File(context.getCacheDir(), "mms.pdu");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(pdu); }
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous class record success. The latch opens on either
        // callback, and received shows which one ran.
        boolean[] received = new boolean[1];
        AGMG_MMSReceiverReceiver receiver = new AGMG_MMSReceiverReceiver() {
            @Override public void onMessageReceived() { received[0] = true; done.countDown(); }
            @Override public void onMessageFailed() { done.countDown(); }
        };

        receiver.onReceive(context, new Intent().putExtra("file_path", file.getPath())
                .putExtra("location_url", "http://mmsc.invalid/m1").putExtra("subscription_id", 1));

        // await returns false if neither callback runs within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(received[0]);
        assertFalse(file.exists());
        // indexOf finds the first insert to the inbox URI. The next insert is read as the address
        // row, so the two writes must stay in that order.
        int inbox = TelephonyStore.inserts.indexOf(Uri.parse("content://mms/inbox"));
        assertEquals(132, (int) TelephonyStore.values.get(inbox).getAsInteger("m_type"));
        assertEquals("+15550001", TelephonyStore.values.get(inbox + 1).getAsString("address"));
    }
    @Test
    public void libraryDownloadBroadcastReachesTheAppsMmsReceiverWhichReloadsTheLists() throws Exception {
        Robolectric.setupContentProvider(TelephonyStore.class, "mms");
        Robolectric.setupContentProvider(TelephonyStore.class, "mms-sms");
        android.app.Application app = RuntimeEnvironment.getApplication();
        CountDownLatch refreshed = new CountDownLatch(1);
        // This receiver listens for the refresh action, so its countdown shows that the app's MMS
        // receiver handled the download and asked for a reload.
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { refreshed.countDown(); }
        }, new android.content.IntentFilter("com.klinker.android.send_message.REFRESH"));
        byte[] pdu = {(byte) 0x8C, (byte) 0x84, (byte) 0x8D, (byte) 0x92, (byte) 0x85, 0x04, 0x5F, 0x00, 0x00, 0x00,
                (byte) 0x89, 0x0C, (byte) 0x80, '+', '1', '5', '5', '5', '0', '0', '0', '1', 0x00, 0x00,
                (byte) 0x84, (byte) 0xA3, 0x01, 0x01, 0x02, (byte) 0x83, 'h', 'i'};
        File file = new File(app.getCacheDir(), "mms2.pdu");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(pdu); }

        // What the SMS library's download receiver sends once SmsManager has fetched the PDU.
        app.sendBroadcast(new Intent("com.klinker.android.messaging.MMS_RECEIVED").setPackage(app.getPackageName())
                .putExtra("file_path", file.getPath()).putExtra("location_url", "http://mmsc.invalid/m2"));
        // Up to 100 rounds of idling plus a 100 ms wait, about ten seconds, so that both
        // main-looper work and background work get time to finish.
        for (int i = 0; i < 100 && refreshed.getCount() > 0; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            refreshed.await(100, TimeUnit.MILLISECONDS);
        }

        assertEquals(0, refreshed.getCount());
        assertFalse(file.exists());
    }
}
