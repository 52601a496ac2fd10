/*
 * Puts one calendar event into FakeRowsProvider, registered under CalendarContract.AUTHORITY, and
 * opens AGMG_DateCalenderActivity. The test selects the event in the first day's nested list, then
 * attaches it. The attach view is expected to appear only after a selection. Its click returns
 * RESULT_OK with the event as the serializable "data" extra.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AGMG_DateCalenderActivityTest {

    @Test
    public void picksAnInsertedEventAndReturnsIt() {
        Robolectric.setupContentProvider(FakeRowsProvider.class, CalendarContract.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, "Party");
        values.put(CalendarContract.Events.DESCRIPTION, "At home");
        // DTSTART is in epoch milliseconds; with a single event, its day is expected as the first
        // row of rvDateEvents.
        values.put(CalendarContract.Events.DTSTART, 1700000000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

        AGMG_DateCalenderActivity activity = Robolectric.buildActivity(AGMG_DateCalenderActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rvDateEvents);
        // Each day row holds its own RecyclerView of events, so the event is reached through the
        // day's child view.
        RecyclerView events = days.getChildAt(0).findViewById(R.id.rvEvents);
        events.getChildAt(0).performClick();
        View attach = activity.findViewById(R.id.selectionActionView);
        assertEquals(View.VISIBLE, attach.getVisibility());
        attach.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AGMG_EventHandlerModel event = (AGMG_EventHandlerModel) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        // The model keeps the event title in getEventname and the description in getEventdis.
        assertEquals("Party", event.getEventname());
        assertEquals("At home", event.getEventdis());
    }
}
