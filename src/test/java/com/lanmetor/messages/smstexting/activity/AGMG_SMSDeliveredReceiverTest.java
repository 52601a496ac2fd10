/*
 * Sends a delivery report broadcast for a stored SMS row through a PendingIntent and records what
 * the event dispatcher receives. The report carries the row's Uri, and the test expects one
 * refresh event of type 3 whose id is that row's id.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class AGMG_SMSDeliveredReceiverTest {

    /** A delivery report for a stored message writes nothing; it posts the refresh event with that row's id. */
    @Test
    public void deliveredReportPostsRefreshWithTheMessageId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider's static db field is reset before registration.
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        ContentValues row = new ContentValues();
        row.put("address", "5550100");
        Uri uri = app.getContentResolver().insert(Uri.parse("content://sms"), row);
        List<Object> events = new ArrayList<>();
        // Every event posted to the dispatcher lands in this list.
        EventDispatcher.getInstance().register(events::add);

        Intent report = new Intent("com.lanmetor.messages.smstexting.SMS_DELIVERED").setPackage(app.getPackageName())
                .putExtra("message_uri", uri.toString());
        // Firing through a PendingIntent with RESULT_OK delivers the report with a result code, as
        // a delivery report from the platform arrives.
        PendingIntent.getBroadcast(app, 0, report, PendingIntent.FLAG_IMMUTABLE).send(app, Activity.RESULT_OK, null);
        // The broadcast is handled on the main looper, so it has to be drained before counting
        // events.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(3, ((AGMG_EventHandleModel) events.get(0)).getType());
        // The event id is the Uri's last segment, the row id the insert produced.
        assertEquals(uri.getLastPathSegment(), ((AGMG_EventHandleModel) events.get(0)).getId());
    }
}
