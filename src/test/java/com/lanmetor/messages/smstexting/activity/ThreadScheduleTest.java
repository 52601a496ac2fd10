/*
 * Schedules a message from the conversation screen that AGMG_TextMessageActivityTest.openThread
 * opens on thread 7. It confirms the date picker and then the time picker that follows it. It then
 * checks that the schedule row shows and the attachment strip slides closed. Finally it sends, and
 * checks that TextMessageDatabase holds one schedule and AlarmManager holds the matching alarm.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lanmetor.messages.smstexting.databinding.ActivityTextMessageBinding;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import unnamed.TextMessageDatabase;

/** Scheduling from the conversation screen: schedule button, date and time pickers, then Send stores a schedule and sets its alarm. */
@RunWith(RobolectricTestRunner.class)
public class ThreadScheduleTest {

    @Test
    public void sendAfterPickingATimeSchedulesTheMessage() throws Exception {
        AGMG_TextMessageActivityTest.openThread();
        ActivityTextMessageBinding binding = AGMG_TextMessageActivity.binding;

        binding.scheduleButton.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January.
        date.updateDate(2030, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time picker, shown after the date is confirmed, appear before it is
        // fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time lets the strip's slide run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.scheduleLayout.getVisibility());
        // The attachment strip closes once its slide ends; the input row stays.
        assertEquals(View.GONE, binding.scalingView.getVisibility());
        assertEquals(View.VISIBLE, binding.slidingView.getVisibility());

        binding.messageInput.setText("see you");
        binding.sendButton.performClick();

        // A separate TextMessageDatabase instance reads what the activity stored.
        List<?> schedules = new TextMessageDatabase(RuntimeEnvironment.getApplication()).getAllSchedules();
        assertEquals(1, schedules.size());
        AGMG_TextScheduleModel schedule = (AGMG_TextScheduleModel) schedules.get(0);
        assertEquals("see you", schedule.getMessage());
        assertEquals("5550100", schedule.getNumber());
        assertEquals("7", schedule.getThread_id());
        Calendar due = Calendar.getInstance();
        due.set(2030, 0, 2, 9, 30, 0);
        // Both sides are divided by 1000, because Calendar.set leaves the current time's
        // milliseconds in due.
        assertEquals(due.getTimeInMillis() / 1000, Long.parseLong(schedule.getTime()) / 1000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm fires at exactly the stored time, and its PendingIntent carries the schedule's
        // id as schedule_id.
        assertEquals(Long.parseLong(schedule.getTime()), alarm.getTriggerAtMs());
        assertEquals(schedule.getId(), shadowOf(alarm.operation).getSavedIntent().getStringExtra("schedule_id"));
        // After storing, the schedule row hides and the input is cleared.
        assertEquals(View.GONE, binding.scheduleLayout.getVisibility());
        assertEquals("", binding.messageInput.getText().toString());
    }
}
