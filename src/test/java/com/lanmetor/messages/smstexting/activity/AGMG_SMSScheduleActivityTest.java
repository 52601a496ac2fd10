/*
 * Drives the scheduled-messages screen against a real TextMessageDatabase on the test application.
 * A helper stores two schedules and sets an exact alarm for each with the schedule id as request
 * code; another taps a row and picks a popup item. Tests then check that delete and send now drop
 * the row from the database, the adapter and its alarm, that copy only fills the clipboard, and
 * that an empty store shows the empty view.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.telephony.ISms;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;

import unnamed.TextMessageDatabase;

/** The schedule screen lists the Schedule rows; a row's popup copies, deletes (and cancels its alarm) or sends now. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SMSScheduleActivityTest {
    /**
     * The database and the screen share one store, so rows inserted here are the ones the screen
     * lists.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TextMessageDatabase database = new TextMessageDatabase(app);

    // Two schedules, each with its alarm set as MessageComposeFragment.scheduleAlarm sets it.
    private List<?> scheduleTwo() {
        for (String name : new String[]{"Ann", "Bob"}) {
            AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
            schedule.setThread_id("1");
            schedule.setName(name);
            schedule.setNumber("5550101");
            schedule.setMessage("hi " + name);
            // Both rows share the time and number; only name and message tell them apart.
            schedule.setTime("1767261600000");
            schedule.setType(1);
            database.insertSchedule(schedule);
        }
        // Ids come from the inserts; later tests take index 0 as Ann and index 1 as Bob.
        List<?> schedules = database.getAllSchedules();
        for (Object schedule : schedules) {
            String id = ((AGMG_TextScheduleModel) schedule).getId();
            // The request code is the parsed id, so each schedule gets a distinct PendingIntent
            // and the surviving alarm can be identified by its request code.
            Intent intent = new Intent(app, AGMG_ScheduleMessageSend.class).putExtra("schedule_id", id);
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).setExact(0, 1767261600000L,
                    PendingIntent.getBroadcast(app, Integer.parseInt(id), intent, PendingIntent.FLAG_MUTABLE));
        }
        return schedules;
    }

    // Taps the row, then the popup's item (0 copy, 1 delete, 2 send now).
    private static void choose(RecyclerView list, int row, int item) {
        list.getChildAt(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is either the ListView itself or a view holding it under
        // android.R.id.list.
        ListView items = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) popup.getContentView().findViewById(android.R.id.list);
        // Position and id are both the item index, and no view is passed.
        items.performItemClick(null, item, item);
        // Drains work the popup action posts, such as alarm changes and list refreshes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheScheduledMessagesAndDeletingOneCancelsItsAlarm() {
        List<?> schedules = scheduleTwo();
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hi Ann", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());

        // Deletes Ann's row, the first.
        choose(list, 0, 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        String bobId = ((AGMG_TextScheduleModel) schedules.get(1)).getId();
        // The alarm left carries Bob's id, so the one cancelled was Ann's.
        assertEquals(Integer.parseInt(bobId), shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());
        assertEquals(1, database.getAllSchedules().size());
        assertEquals(1, list.getAdapter().getItemCount());
        // With a row left the list stays shown, unlike the empty case below.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void sendNowSendsTheMessageRemovesItsRowAndCancelsItsAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        Robolectric.setupContentProvider(FakeSmsProvider.class, "sms");
        // SmsManager asks the "isms" service for the preferred subscription before it splits a text.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                // Only asBinder is overridden; every other ISms call takes the Default no-op.
                return new Binder();
            }
        });
        List<?> schedules = scheduleTwo();
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;

        // Send now on Bob's row, the second.
        choose(list, 1, 2);

        // only Ann's alarm is left
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(Integer.parseInt(((AGMG_TextScheduleModel) schedules.get(0)).getId()), shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());

        // The text goes out as a multipart send, so its parts are joined before comparing with the
        // stored message.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("5550101", sent.getDestinationAddress());
        assertEquals("hi Bob", String.join("", sent.getParts()));
        assertEquals(1, database.getAllSchedules().size());
        assertEquals(1, list.getAdapter().getItemCount());
        // Bob's schedule is gone from the activity's own list too, leaving Ann at index 0.
        assertEquals("hi Ann", ((AGMG_TextScheduleModel) activity.scheduleList.get(0)).getMessage());
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        scheduleTwo();
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();

        // Copy on Bob's row.
        choose((RecyclerView) activity.binding.recyclerView, 1, 0);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi Bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying leaves both schedules in place.
        assertEquals(2, database.getAllSchedules().size());
    }

    @Test
    public void showsTheEmptyViewWithoutSchedules() {
        // Nothing is inserted, so the list is hidden and the empty view shown.
        AGMG_SMSScheduleActivity activity = Robolectric.buildActivity(AGMG_SMSScheduleActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertTrue(activity.binding.emptyView.isShown());
    }
}
