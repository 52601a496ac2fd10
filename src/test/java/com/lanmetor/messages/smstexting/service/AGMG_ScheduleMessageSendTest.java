/*
 * Checks that a due scheduled text is sent and then removed. The test stores one schedule row in
 * TextMessageDatabase with the current time. It passes that row's id to
 * AGMG_ScheduleMessageSend.onReceive as the "schedule_id" extra and drains the main looper. It
 * then reads the last multipart send recorded by the shadow SmsManager and checks that the
 * schedule list is empty. Permissions, the "sms" provider and the "isms" binder are all set up
 * before the receiver runs.
 */
package com.lanmetor.messages.smstexting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import com.lanmetor.messages.smstexting.activity.FakeSmsProvider;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.TextMessageDatabase;

/** The alarm's broadcast sends the due scheduled message and removes its Schedule row. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_ScheduleMessageSendTest {

    @Test
    public void dueScheduleIsSentAndItsRowDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric reports a permission as denied unless it is granted on the shadow
        // application, so both permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        // Registers FakeSmsProvider under the "sms" authority, so content-resolver calls to that
        // authority reach it.
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        // SmsManager asks the "isms" service for the preferred subscription before it splits a text.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
        TextMessageDatabase database = new TextMessageDatabase(app);
        AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
        schedule.setThread_id("4");
        schedule.setName("Ann");
        schedule.setNumber("5550101");
        schedule.setMessage("happy birthday");
        // Uses the current time, so the schedule is already due when the receiver runs.
        schedule.setTime(String.valueOf(System.currentTimeMillis()));
        schedule.setType(1);
        database.insertSchedule(schedule);
        // The database is fresh for this test, so index 0 is the row just inserted, and its stored
        // id is read back.
        String id = ((AGMG_TextScheduleModel) database.getScheduleList().get(0)).getId();

        new AGMG_ScheduleMessageSend().onReceive(app, new Intent().putExtra("schedule_id", id));
        // Runs any work that was posted to the main thread, so the send and the delete have
        // finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("5550101", sent.getDestinationAddress());
        // Joining the parts checks the whole text, whether the send split it into one part or
        // several.
        assertEquals("happy birthday", String.join("", sent.getParts()));
        // An empty list shows the row was deleted after sending.
        assertTrue(database.getScheduleList().isEmpty());
    }
}
